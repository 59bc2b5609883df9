/*
 * Drives the cardless ATM withdrawal summary screen. It shows the summary, timer and QR code on
 * load, and counts down the remaining time. It cancels the withdrawal through the repository, then
 * either starts a confirmation step or closes the screen. Failures from cancellation and from the
 * base presenter go through one error dispatcher. Every subscription is added to one
 * CompositeDisposable that is disposed in onDestroy, so any subscription added after that is
 * disposed at once.
 */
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
    private val disposables = CompositeDisposable()

    /**
     * HTTP errors are handled here. The error body is parsed into an ApiError and its message is
     * translated. The screen closes instead of showing the message when the server reports an
     * invalid operation status.
     */
    private val errorDispatcher: ErrorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The parser is looked up from Koin each time an HTTP error arrives, not injected
            // through the constructor.
            val apiError = getKoin().get<JsonParser>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiError)
            if (apiError.errorCode == "INVALID_ATM_WITHDRAWAL_OPERATION_STATUS") {
                view.closeScreen()
            } else {
                view.showMessage(message)
            }
        }
    }

    override fun onError(error: Throwable) {
        errorDispatcher.handleError(error)
    }

    override fun onLoaded() {
        view.showSummaryContent()
        view.showTimer()
        view.showSummary(view.provideSummaryModel())
        // The QR code is encoded only when the summary model carries a non-null qrString.
        view.provideSummaryModel().qrString?.let { view.encodeQr(it) }
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onRetry() {
        view.onCancelClicked()
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        view.closeScreen()
    }

    override fun cancelWithdrawal() {
        // The operation id is read from the summary model when cancellation starts. Progress is
        // shown on subscribe and hidden in doFinally, so it also clears on error or disposal.
        disposables += cancelCardlessWithdrawalUseCase.repository
            .cancelCardlessWithdrawal(view.provideSummaryModel().cardlessWithdrawalOperationId)
            .applySingleSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        // When the server asks for confirmation, its command id, payload and
                        // recipient are handed to the confirmation flow. A successful confirmation
                        // ends in onOtpSuccess, which closes the screen.
                        view.showConfirmation(
                            response.commandId,
                            response.payload,
                            response.confirmationRecipient
                        )
                    } else {
                        view.closeScreen()
                    }
                },
                onError = { error ->
                    errorDispatcher.handleError(error)
                }
            )
    }

    override fun onClose() {
        view.shareReceipt()
    }

    override val baseView get() = view

    override fun startTimer() {
        // interval emits 0, 1, 2… one per second. takeUntil completes after the first value that
        // reaches timeRemaining, and that value is still shown. For timeRemaining 125, ticks show
        // 125 down to 0.
        disposables += Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil { it >= view.provideSummaryModel().timeRemaining }
            .applyObservableSchedulers(rxSchedulers)
            .subscribeBy {
                view.showTimeLeft(
                    (view.provideSummaryModel().timeRemaining - it)
                        .let {
                            // Splits the remaining seconds into minutes and seconds. For example,
                            // 125 becomes (2, 5).
                            Pair((it / 60).toInt(), (it % 60).toInt())
                        }
                )
            }
    }
}
