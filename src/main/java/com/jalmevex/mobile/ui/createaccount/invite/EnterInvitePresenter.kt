/*
 * Handles the invite-entry screen. A referrer stored through showMessage is checked as non-blank
 * on resume and then sent to the referrer validation use case. The other lifecycle and loading
 * callbacks mostly forward to view navigation. On success the referrer is saved under REFERRER in
 * the view model state before the screen moves to phone setup.
 */
package com.jalmevex.mobile.ui.createaccount.invite

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.context.KoinContextHandler
import retrofit2.HttpException
import unnamed.ApplicationView
import unnamed.InviteConsumer
import unnamed.InviteDismissTask
import unnamed.JsonParser
import unnamed.ProspectActionsView
import unnamed.RxSchedulers
import unnamed.ValidateRefererUseCase
import unnamed.applySchedulers
import unnamed.validation

class EnterInvitePresenter(
    val view: ProspectActionsView,
    private val rxSchedulers: RxSchedulers,
    private val validateRefererUseCase: ValidateRefererUseCase
) :
    ApplicationView {

    /**
     * Set only by showMessage and null until then, so onResume reports an invalid value if
     * showMessage has not run.
     */
    private var referrer: String? = null

    private val disposables = CompositeDisposable()
    /**
     * ApiError failures navigate to username. HTTP failures have their error body parsed into an
     * ApiError with the root-scope JsonParser, and the translated message is shown.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun onError(error: ApiError) {
            view.navigateToUsername()
        }

        override fun handleHttpError(error: HttpException) {
            val parser =
                KoinContextHandler.get()._scopeRegistry.rootScope.get<JsonParser>()
            val apiError = parser.parse(
                error.response()?.errorBody()?.string(),
                ApiError::class.java
            )

            view.showError(translateServerError(apiError))
        }
    }

    override fun onStart() {
        view.showHelp()
    }

    override fun onStop() {
        // Clearing disposes any validation still in flight, so its callbacks cannot reach a
        // stopped view.
        disposables.clear()
    }

    override fun showLoading() {
        view.navigateToInstructions()
    }

    override fun hideLoading() {
        view.navigateToPhoneSetup()
    }

    override fun showMessage(referrer: String?) {
        this.referrer = referrer
        view.clearInput()
    }

    override fun refresh() = view.navigateBack()

    /**
     * A null or blank referrer shows an error without calling the use case. Otherwise the call is
     * added to the disposables so that onStop cancels it.
     */
    override fun onResume() {
        validation {
            validateValue(referrer) {
                withRules(StringNotNullAndBlank)
                whenInvalid {
                    view.showError(null)
                }
            }

            onValid {
                validateRefererUseCase
                    .run(referrer)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(InviteConsumer(this@EnterInvitePresenter))
                    .doFinally(InviteDismissTask(this@EnterInvitePresenter))
                    .subscribeBy(onError = { errorDispatcher.handleError(it, false) },
                        onComplete = {
                            view.viewModel.state["REFERRER"] = referrer
                            view.navigateToPhoneSetup()
                        }).addTo(disposables)
            }
        }
    }
}
