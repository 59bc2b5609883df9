package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import unnamed.BaseOtpPresenter
import unnamed.BaseView
import unnamed.CardlessWithdrawalCancelUseCase
import unnamed.CardlessWithdrawalSummaryPresenterContract
import unnamed.CardlessWithdrawalSummaryView
import unnamed.JsonParser
import unnamed.RxSchedulers
import unnamed.ValueBundle
import unnamed.applyObservableSchedulers
import unnamed.applySingleSchedulers
import unnamed.showConfirmation

class CardlessWithdrawalSummaryPresenter(
    private val view: CardlessWithdrawalSummaryView,
    private val rxSchedulers: RxSchedulers,
    private val cancelCardlessWithdrawalUseCase: CardlessWithdrawalCancelUseCase
) : BaseOtpPresenter(view), CardlessWithdrawalSummaryPresenterContract {
    /**
     * Holds the timer and the cancel request so both are disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Used by onError. Unlike other HTTP errors, this status code is shown as the cancelled
     * screen, not as a message.
     */
    private val errorDispatcher: ErrorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            val apiError = GlobalContext.get().scopeRegistry.rootScope.get<JsonParser>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiError)
            if (apiError.errorCode == "INVALID_ATM_WITHDRAWAL_OPERATION_STATUS") {
                view.showCancelled()
            } else {
                view.showError(message)
            }
        }
    }

    override fun onError(error: Throwable) {
        errorDispatcher.handleError(error)
    }

    override fun onLoaded() {
        view.showSummaryContent()
        view.showTimer()
        view.bindSummary(view.summaryModel)
        view.summaryModel.qrString?.let { view.showQrCode(it) }
    }

    override fun onDestroy() {
        // Stops the countdown and any pending cancel request, so neither updates the view after
        // destroy.
        disposables.dispose()
    }

    override fun onRetry() {
        view.showOtp()
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        view.showCancelled()
    }

    override fun cancelWithdrawal() {
        disposables += cancelCardlessWithdrawalUseCase.repository
            .cancelCardlessWithdrawal(view.summaryModel.cardlessWithdrawalOperationId)
            .applySingleSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        // A confirmation step is needed first. onOtpSuccess then shows the
                        // cancelled state.
                        view.showConfirmation(
                            response.commandId,
                            response.payload,
                            response.confirmationRecipient
                        )
                    } else {
                        // No confirmation is needed, so the withdrawal counts as cancelled at
                        // once.
                        view.showCancelled()
                    }
                },
                onError = { error ->
                    ErrorDispatcher(view).handleError(error)
                }
            )
    }

    override fun onClose() {
        view.dismiss()
    }

    override fun getBaseView(): BaseView = view

    override fun startTimer() {
        // The interval emits 0, 1, 2… once per second, with the first tick after one second.
        // takeUntil also passes the tick that meets the limit, so the last update shows 0:00.
        disposables += Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil { it >= view.summaryModel.timeRemaining }
            .applyObservableSchedulers(rxSchedulers)
            .subscribeBy {
                view.updateTimer(
                    (view.summaryModel.timeRemaining - it)
                        .let {
                            // Splits the remaining seconds into minutes and seconds. For 125
                            // seconds left this gives (2, 5).
                            Pair((it / 60).toInt(), (it % 60).toInt())
                        }
                )
            }
    }
}
