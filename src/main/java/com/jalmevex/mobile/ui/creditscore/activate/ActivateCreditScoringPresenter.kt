/*
 * Drives the credit-score activation screen by fetching the current credit score, storing the
 * state it implies and switching the view to either a prompt or content. A reset repeats the same
 * fetch through the initiate use case's service, but wraps it in different view callbacks. Both
 * requests go into one composite that onHide clears. HTTP failures from either request pass
 * through a private dispatcher that shows translated server messages, except for one error code
 * that it silences.
 */
package com.jalmevex.mobile.ui.creditscore.activate

import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import unnamed.CreditScoreRepository
import unnamed.CreditScoreStorage
import unnamed.InitiateCreditScoreUseCase
import unnamed.JsonParser
import unnamed.ProfileView
import unnamed.RxSchedulers
import unnamed.ScreenLifecycleCallbacks
import unnamed.SecretEntryView
import unnamed.applySchedulers

class ActivateCreditScoringPresenter(
    val view: ProfileView,
    private val rxSchedulers: RxSchedulers,
    private val initiateCreditScoreUseCase: InitiateCreditScoreUseCase,
    private val creditScoringStateProvider: CreditScoreStorage,
    private val readCreditScoreUseCase: CreditScoreRepository
) : ScreenLifecycleCallbacks {

    /**
     * Holds the running requests; clear on hide cancels them but keeps the composite usable, so a
     * later onShow or onReset can add new ones.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * One dispatcher instance serves the errors of both requests.
     */
    private val errorDispatcher = HttpErrorDispatcher(view)

    override fun onShow() {
        view.onDismiss()

        disposables.add(
            readCreditScoreUseCase.getCreditScore()
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                    onError = errorDispatcher::dispatchError,
                    onSuccess = {
                        if (it != null) {
                            // A present score means scoring is already active; the state is stored
                            // before the view changes, so storage matches what the screen shows.
                            creditScoringStateProvider.setState(CreditScoreState.ACTIVATED)
                            view.showPrompt()
                        } else {
                            // No score yet is treated as activation still under way.
                            creditScoringStateProvider.setState(CreditScoreState.IN_PROGRESS)
                            view.showContent()
                        }
                    }
                )
        )
    }

    override fun onHide() {
        disposables.clear()
    }

    override fun onReset() {
        // Handles the result the same way as onShow, but the request starts with showRetry and
        // ends with showEmptyState whether it succeeds, fails or is disposed.
        disposables.add(
            initiateCreditScoreUseCase.creditScoreService.getCreditScore()
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showRetry() }
                .doFinally { view.showEmptyState() }
                .subscribeBy(
                    onError = errorDispatcher::dispatchError,
                    onSuccess = {
                        if (it != null) {
                            creditScoringStateProvider.setState(CreditScoreState.ACTIVATED)
                            view.showPrompt()
                        } else {
                            creditScoringStateProvider.setState(CreditScoreState.IN_PROGRESS)
                            view.showContent()
                        }
                    }
                )
        )
    }

    override fun onRetry() {
        view.navigateBack()
    }

    private inner class HttpErrorDispatcher(view: SecretEntryView) : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            val parser = getKoin().get<JsonParser>()
            // Safe calls give null instead of throwing when the response or its error body is
            // absent.
            val errorString = error.response()?.errorBody()?.string()
            val parsedError = parser.fromJson(errorString, ApiError::class.java)

            val message = translateServerError(parsedError)

            // The message is always translated, but a NOT_FOUND_BY_SECONDARY_KEY code is swallowed
            // silently; every other code reaches the user.
            when (parsedError.errorCode) {
                "NOT_FOUND_BY_SECONDARY_KEY" -> {
                    // Not shown to the user
                }
                else -> view.showMessage(message)
            }
        }
    }
}
