/*
 * Drives the operation summary screen. showDetails renders the summary, the merchant logo or
 * initial, the partner name and, for one merchant code, a barcode, and it starts a countdown that
 * ticks once a minute. showEmptyState and showError send the same cancel request for the selected
 * operation; when confirmation is required they hand off to an OTP flow with a request code, which
 * onOtpSuccess maps back to closing the screen or navigating back. All Rx subscriptions share one
 * CompositeDisposable, which showLoading clears.
 */
package com.jalmevex.mobile.ui.depositwithdraw.summary

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

import unnamed.ApplicationDetailsView
import unnamed.BaseOtpPresenter
import unnamed.JsonParser
import unnamed.OperationCommandDispatcher
import unnamed.OperationSummary
import unnamed.OperationSummaryConsumer
import unnamed.OperationSummaryCountConsumer
import unnamed.OperationSummaryCountdown
import unnamed.OperationSummaryView
import unnamed.OtpResult
import unnamed.PositiveLongFilter
import unnamed.RxSchedulers
import unnamed.addDisposable
import unnamed.firstChar
import unnamed.formatBarcode
import unnamed.getKoin
import unnamed.handleCommandResponse
import unnamed.withSchedulers

/**
 * showDetails must receive non-null details before showEmptyState or showError, which
 * dereference selectedOperation with !!.
 */
class OperationSummaryPresenter(
    val view: OperationSummaryView,
    private val cancelOperationUseCase: OperationCommandDispatcher,
    private val rxSchedulers: RxSchedulers
) : BaseOtpPresenter(view), ApplicationDetailsView {
    override val baseView get() = view

    /**
     * Holds both the countdown and any in-flight cancel request, so a single clear disposes them
     * together and still accepts later additions.
     */
    private val disposables = CompositeDisposable()

    var selectedOperation: OperationSummary? = null

    /**
     * Parses the HTTP error body into ApiError; for INVALID_PARTNER_OPERATION_STATUS it closes the
     * screen, and for any other code it shows the translated server message.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(e: HttpException) {
            // The parser is looked up from Koin on each HTTP error rather than injected into the
            // constructor.
            val jsonParser: JsonParser = getKoin().get()
            val apiError: ApiError = jsonParser.parse(
                e.response()?.errorBody()?.string(),
                ApiError::class.java
            )
            when (apiError.errorCode) {
                "INVALID_PARTNER_OPERATION_STATUS" -> {
                    this@OperationSummaryPresenter.view.close()
                }
                else -> {
                    view.showMessage(translateServerError(apiError))
                }
            }
        }
    }

    override fun refreshContent() {
        view.navigateToInstructions()
    }

    override fun showDetails(details: OperationSummary?) {
        // Runs even when details is null, in which case only the merchant-specific steps and the
        // partner name below still apply.
        view.onRetry()
        if (details != null) {
            view.showSummary(details, view.getArgs().operationType!!)
            selectedOperation = details

            // A non-null logo URL wins; otherwise the first character of the merchant name is
            // shown, or an empty string when the merchant or its name is null.
            val url: String? = view.getArgs().merchant?.merchantLogoUrl
            if (url != null)
                view.showMerchantLogo(url)
            else
                view.showMerchantInitial(view.getArgs().merchant?.name?.firstChar()?.toString().orEmpty())

            // interval emits its first tick after one minute; takeUntil passes on the first value
            // that PositiveLongFilter accepts and then completes, which ends the countdown.
            disposables.addDisposable(
                Observable.interval(1, TimeUnit.MINUTES)
                    .map(OperationSummaryCountdown<Long, Long>(this))
                    .takeUntil(PositiveLongFilter)
                    .withSchedulers(rxSchedulers)
                    .doOnSubscribe(OperationSummaryConsumer<Any>(this))
                    .subscribe(OperationSummaryCountConsumer<Long>(this))
            )
        }

        // This check runs without regard to details, but with null details the safe calls below
        // skip the QR and barcode while the reference number is still hidden.
        if (view.getArgs().merchant?.merchantCode == "SEVEN_ELEVEN") {
            // 7-Eleven reads the reference from its barcode, shown with its own label instead.
            view.hideReferenceNumber()
            details?.referenceNumber?.formatBarcode()
                ?.let {
                    view.showQrReferenceNumber(it)
                    view.showBarcode(it)
                }
        }

        // The merchant from the args is passed as is, possibly null.
        view.showPartnerName(view.getArgs().merchant)
    }

    override fun showEmptyState() {
        // Same request as showError; only the request code and the no-confirmation outcome
        // differ.
        disposables.addDisposable(
            cancelOperationUseCase.requestForOperation(
                view.getArgs().operationType!!,
                selectedOperation!!.id
            )
                .withSchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = { response ->
                        if (response.confirmationRequired)
                            view.handleCommandResponse(
                                response.commandId,
                                response.payload,
                                response.confirmationRecipient,
                                requestCode = 2222
                            )
                        else
                            view.navigateBack()
                    }
                )
        )
    }

    /**
     * Disposing the countdown and any pending cancel request also triggers their doFinally, so a
     * visible progress indicator is hidden.
     */
    override fun showLoading() {
        disposables.clear()
    }

    override fun hideLoading() {
        view.showCloseConfirmation()
    }

    /**
     * Differs from showEmptyState only in its request code, 1111, and in closing the screen when
     * no confirmation is required; progress is hidden through doFinally on success, error or
     * disposal.
     */
    override fun showError() {
        disposables.addDisposable(
            cancelOperationUseCase.requestForOperation(
                view.getArgs().operationType!!,
                selectedOperation!!.id
            )
                .withSchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = { response ->
                        if (response.confirmationRequired)
                            view.handleCommandResponse(
                                response.commandId,
                                response.payload,
                                response.confirmationRecipient,
                                requestCode = 1111
                            )
                        else
                            view.close()
                    }
                )
        )
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // Request codes: 1111 from showError, 2222 from showEmptyState
        when (otpResult.note) {
            // Any note other than the two request codes throws, so a new OTP request code has to
            // be added here as well.
            1111 -> view.close()
            2222 -> view.navigateBack()
            else -> throw IllegalStateException("Wrong request code from otp")
        }
    }
}
