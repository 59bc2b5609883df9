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
 * showDetails must receive non-null details before editClicked or cancelOperation, which
 * dereference selectedOperation with !!.
 */
class OperationSummaryPresenter(
    override val view: OperationSummaryView,
    private val cancelOperationUseCase: OperationCommandDispatcher,
    private val rxSchedulers: RxSchedulers
) : BaseOtpPresenter(view), ApplicationDetailsView {
    private val disposables = CompositeDisposable()

    private var selectedOperation: OperationSummary? = null

    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(e: HttpException) {
            val jsonParser: JsonParser = getKoin().koin.rootScope.get()
            val apiError: ApiError = jsonParser.parse(
                e.response()?.errorBody()?.string(),
                ApiError::class.java
            )
            // This error code makes the view report cancellation; every other code is shown as a
            // translated message.
            when (apiError.errorCode) {
                "INVALID_PARTNER_OPERATION_STATUS" -> {
                    this@OperationSummaryPresenter.view.onCancelled()
                }
                else -> {
                    view.showMessage(translateServerError(apiError))
                }
            }
        }
    }

    override fun refreshContent() {
        view.reloadContent()
    }

    override fun showDetails(details: OperationSummary?) {
        view.clearDetails()
        if (details != null) {
            // The selection's operationType must be non-null here, or this throws.
            view.showOperationDetails(details, view.selection().operationType!!)
            selectedOperation = details

            val url: String? = view.selection().merchant?.merchantLogoUrl
            if (url != null)
                view.showAccountNumber(url)
            else
                view.showAccountInitial(view.selection().merchant?.name?.firstChar().toString())

            // The first tick arrives after one minute. takeUntil emits the first value
            // PositiveLongFilter accepts, then completes. The subscription sits in disposables, so
            // showLoading stops it.
            disposables.addDisposable(
                Observable.interval(1, TimeUnit.MINUTES)
                    .map(OperationSummaryCountdown(this))
                    .takeUntil(PositiveLongFilter)
                    .withSchedulers(rxSchedulers)
                    .doOnSubscribe(OperationSummaryConsumer(this))
                    .subscribe(OperationSummaryCountConsumer(this))
            )
        }

        // This runs even when details is null; the reference number and barcode need a non-null
        // formatted value.
        if (view.selection().merchant?.merchantCode == "SEVEN_ELEVEN") {
            view.showSevenElevenNotice()
            details?.referenceNumber?.formatBarcode()
                ?.let {
                    view.showReferenceNumber(it)
                    view.showBarcode(it)
                }
        }

        view.showAccount(view.selection().merchant)
    }

    override fun editClicked() {
        // Same request as cancelOperation; only the request code and the no-confirmation outcome
        // differ.
        disposables.addDisposable(
            cancelOperationUseCase.requestForOperation(
                view.selection().operationType!!,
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
                            view.navigateToEdit()
                    }
                )
        )
    }

    override fun showLoading() {
        // Clearing disposes the countdown and any pending request; doFinally still hides progress.
        disposables.clear()
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    override fun cancelOperation() {
        disposables.addDisposable(
            cancelOperationUseCase.requestForOperation(
                view.selection().operationType!!,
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
                            view.onCancelled()
                    }
                )
        )
    }

    /**
     * The note carries the request code given to handleCommandResponse; any other value throws.
     */
    override fun onOtpSuccess(otpResult: OtpResult) {
        // Request codes: 1111 from cancelOperation, 2222 from editClicked
        when (otpResult.note) {
            1111 -> view.onCancelled()
            2222 -> view.navigateToEdit()
            else -> throw IllegalStateException("Wrong request code from otp")
        }
    }
}
