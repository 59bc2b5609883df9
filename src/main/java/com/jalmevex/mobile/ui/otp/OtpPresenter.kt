/*
 * Runs a six-digit one-time-code screen. It collects digits one at a time, submits the full code
 * to a confirm command, and allows a resend after a 60-second countdown. bind must run first: it
 * stores the challenge id, payload and channel flag that every confirm and resend call uses, and
 * it starts the first countdown. The useAlternateChannel flag chooses between the anonymous and
 * regular endpoints for both confirm and resend. All timers and network calls are held in one
 * CompositeDisposable, which detach clears.
 */
package com.jalmevex.mobile.ui.otp

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.command.ConfirmOtpRequest
import com.jalmevex.networkingmodel.command.ConfirmationRecipientType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import unnamed.CommandHolder
import unnamed.CommandServiceHolder
import unnamed.JsonParser
import unnamed.OtpPresenterContract
import unnamed.PaymentView
import unnamed.RxSchedulers
import unnamed.applyCompletableSchedulers
import unnamed.applyObservableSchedulers
import unnamed.applySingleSchedulers

/**
 * Most view calls go to the constructor's view. bind's view parameter is used only for the
 * paragraph, listener setup and nothing after.
 */
class OtpPresenter(
    val view: PaymentView,
    private val rxSchedulers: RxSchedulers,
    private val confirmOtpUseCase: CommandServiceHolder,
    private val resendOtpUseCase: CommandHolder
) : OtpPresenterContract {

    companion object {
        /**
         * After a failed confirmation with one of these codes, the screen still moves on through
         * onContinue instead of leaving the user to retry.
         */
        private val FATAL_ERROR_CODES = setOf(
            "INVALID_COMMAND_INPUT",
            "FAILED_TO_EXECUTE_COMMAND",
            "INVALID_SECRET_RESET_INPUT"
        )
    }

    /**
     * Handles confirm-call failures. An HTTP error shows the failure state, then the server
     * message parsed as ApiError from the response error body.
     */
    val errorDispatcher =
        object : ErrorDispatcher(view) {

            override fun onSuccess(message: String?) {
                view.onContinue()
            }

            override fun handleHttpError(error: HttpException) {
                view.showFailure()
                val apiError = getKoin().get<JsonParser>()
                        .parse(error.response()?.errorBody()?.string(), ApiError::class.java)
                view.showMessage(translateServerError(apiError))

                if (FATAL_ERROR_CODES.contains(apiError.errorCode))
                    view.onContinue()
            }
        }

    private var useAlternateChannel = false
    private val disposables = CompositeDisposable()
    private val otpBuilder = StringBuilder()
    /**
     * Stays -1 until bind stores the real challenge id.
     */
    private var challengeId = -1L
    private var payload = ""

    override fun startResend() {
        activateResendTimer()

        val resendOtp = if (useAlternateChannel)
            resendOtpUseCase.commandService.resendAnonymousOtp(challengeId)
        else
            resendOtpUseCase.commandService.resendOtp(challengeId)

        // Failures go to a new base ErrorDispatcher, so the overrides in errorDispatcher are not
        // used here. On success, any partly typed code is discarded.
        resendOtp.applyCompletableSchedulers(rxSchedulers)
                .doOnSubscribe { view.onConfirm() }
                .doAfterTerminate { view.hideLoadingState() }
                .subscribeBy(
                        onError = { ErrorDispatcher(view).handleError(it, false) },
                        onComplete = {
                            otpBuilder.clear()
                            view.onRetry()
                            view.showSuccess()
                        }
                )
                .addTo(disposables)
    }

    override fun detach() {
        // clear disposes the timers and any pending call, but the container stays usable for later
        // subscriptions.
        disposables.clear()
    }

    override fun onDigitEntered(digit: Int) {
        // A full buffer means the last code was already submitted, so this digit starts a new one.
        // With 123456 held, entering 7 clears the buffer and leaves 7.
        if (otpBuilder.length == 6) {
            otpBuilder.clear()
            view.onRetry()
        }

        otpBuilder.append(digit)
        view.showTermCount(digit)

        // The code is submitted each time the buffer reaches six digits. After onDelete,
        // re-entering the sixth digit submits again.
        if (otpBuilder.length == 6) {
            val otp = otpBuilder.toString()

            val confirmOtp = if (useAlternateChannel)
                confirmOtpUseCase.commandService.confirmAnonymousCommand(ConfirmOtpRequest(challengeId, payload, otp))
            else
                confirmOtpUseCase.commandService.confirmCommand(ConfirmOtpRequest(challengeId, payload, otp))

            confirmOtp.applySingleSchedulers(rxSchedulers)
                    .doOnSubscribe { view.onConfirm() }
                    .doAfterTerminate { view.hideLoadingState() }
                    .subscribe(
                            { view.showReference(it.string()) },
                            { errorDispatcher.handleError(it, false) }
                    )
                    .addTo(disposables)
        }
    }

    override fun onStop() {}

    override fun bind(
        view: PaymentView,
        challengeId: Long,
        payload: String,
        recipient: String,
        confirmationRecipientType: ConfirmationRecipientType,
        useAlternateChannel: Boolean
    ) {
        this.challengeId = challengeId
        this.payload = payload
        this.useAlternateChannel = useAlternateChannel

        // Both branches cast to OtpFragment, so any other PaymentView throws ClassCastException
        // here.
        if (confirmationRecipientType == ConfirmationRecipientType.SMS)
            (view as OtpFragment).showPhoneParagraph(recipient)
        else
            (view as OtpFragment).showEmailParagraph(recipient)

        view.initViewListeners()

        activateResendTimer()
    }

    override fun onDelete() {
        // Does nothing when no digits have been entered.
        if (otpBuilder.isNotEmpty()) {
            otpBuilder.deleteCharAt(otpBuilder.lastIndex)
            view.showLoadingState()
        }
    }

    // Counts down from 60 seconds, emitting the remaining seconds once per second
    private fun activateResendTimer() {
        // Emits 60 at once, then 59 down to 0 once per second; takeUntil passes the 0 through and
        // then completes, which enables the resend button.
        Observable.concat(Observable.just(0L), Observable.interval(1, TimeUnit.SECONDS).map { it + 1 })
                .map { 60 - it }
                .takeUntil { it <= 0 }
                .applyObservableSchedulers(rxSchedulers)
                .subscribeBy(
                        onNext = view::showDueDate,
                        onComplete = (view as OtpFragment)::enableResendButton
                )
                .addTo(disposables)
    }
}
