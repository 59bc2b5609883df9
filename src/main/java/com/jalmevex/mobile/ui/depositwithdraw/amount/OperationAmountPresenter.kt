/*
 * Runs the amount step of a deposit or withdrawal through a partner merchant. onStart shows the
 * merchant, either from the screen arguments or by fetching the partner merchants and matching one
 * by code, and then shows a summary. showText keeps the typed amount. onRetry checks that amount
 * against the merchant's limits, stores it and the calculated fees in the screen state, and
 * initiates the operation on the default account. A response that needs confirmation goes to the
 * OTP flow, which reports back through onOtpSuccess; otherwise the result summary is shown at
 * once.
 */
package com.jalmevex.mobile.ui.depositwithdraw.amount

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.customer.operation.OperationResponse
import com.jalmevex.uicomponents.validation.DoubleGreaterOrEqualThan
import com.jalmevex.uicomponents.validation.DoubleLessOrEqualThan
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf
import retrofit2.HttpException
import unnamed.AccountRepository
import unnamed.BaseOtpPresenter
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.CustomerInteractor
import unnamed.CustomerServiceHolder
import unnamed.GetPartnerMerchantsUseCase
import unnamed.MerchantsResponseMapper
import unnamed.OperationAmountView
import unnamed.OperationResultMapper
import unnamed.PresenterActions
import unnamed.RxSchedulers
import unnamed.TransferFeeMapper
import unnamed.TransferFeeModel
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.getOperationType
import unnamed.put
import unnamed.values
import unnamed.showConfirmation
import unnamed.validate

class OperationAmountPresenter(
    val view: OperationAmountView,
    private val rxSchedulers: RxSchedulers,
    private val initiateAccountOperationUseCase: CustomerInteractor,
    val calculatePartnerOperationFeeUseCase: CustomerServiceHolder,
    val transferFeeMapper: TransferFeeMapper,
    private val operationSummaryMapper: OperationResultMapper,
    private val currencyFormatter: CurrencyFormatter,
    private val accountRepository: AccountRepository,
    private val getPartnerMerchantsUseCase: GetPartnerMerchantsUseCase,
    private val decimalToDoubleParser: CurrencyAmountParser
) : BaseOtpPresenter(view), PresenterActions, KoinComponent {

    override val baseView get() = view

    /**
     * Value that onRetry validates and submits; it is 0.0 until showText parses something, and
     * again whenever parsing returns null.
     */
    private var amount: Double = 0.0

    /**
     * Holds the merchant lookup and the submit chain, so onStop can drop both together.
     */
    private val compositeDisposable = CompositeDisposable()

    val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The error body is read into ApiError with the Gson instance from Koin, and
            // translateServerError turns it into the text most branches show.
            val apiResponse = get<Gson>().fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiResponse)
            when (apiResponse.errorCode) {
                "MAXIMUM_DAILY_EXECUTION_COUNT_EXCEEDED" -> view.showDailyLimit(message)
                "MAXIMUM_ALLOWED_ACCOUNT_BALANCE_EXCEEDED", "MAXIMUM_ALLOWED_BALANCE_EXCEEDED" -> view.showBalanceExceeded(
                    message
                )
                "AMOUNT_EXCEEDS_PARTNER_MERCHANT_MAX_OPERATION_AMOUNT", "COMMAND_AMOUNT_TOO_HIGH" -> {
                    // An infinite maximum has no number worth formatting, so the server's own
                    // message is shown instead; a finite one such as 500.0 is shown as a formatted
                    // limit.
                    if (view.args.merchant!!.maxOperationAmount.isInfinite()) view.showMaxAmountError(apiResponse.errorMessage)
                    else view.showMaxAmount(currencyFormatter.formatCurrency(view.args.merchant!!.maxOperationAmount))
                }
                "COMMAND_AMOUNT_TOO_LOW" -> {
                    // 0.01 is the smallest possible amount, so there is no limit worth showing
                    if (view.args.merchant!!.minOperationAmount == 0.01) view.showMinAmountError(apiResponse.errorMessage)
                    else view.showMinAmount(currencyFormatter.formatCurrency(view.args.merchant!!.minOperationAmount))
                }
                "EXECUTION_INTERVAL_TOO_LOW" -> view.showIntervalError(message)
                "INSUFFICIENT_FUNDS" -> view.showInsufficientFunds(message)
                "TIME_RESTRICTION_FAILED" -> view.showTimeRestriction(message)
                else -> view.showError(message)
            }
        }

    }

    override fun onStart() {
        // Throws IllegalArgumentException before anything is shown when neither a merchant object
        // nor a merchant id is available.
        require(view.args.merchant != null || view.getMerchantId() != null)
        if (view.args.merchant != null) {
            view.showMerchant(view.args.merchant)
        } else {
            // Only the partner code is known, so the merchant is looked up by its code among the partner merchants
            val merchantId = view.getMerchantId()!!
            // Fetches the merchants, maps them with a mapper built for the current operation type,
            // and shows the first one whose code equals the id; if none matches, showMerchant
            // receives null. Errors are dispatched in doOnError, and the empty onError keeps
            // RxJava from treating them as unhandled.
            compositeDisposable += getPartnerMerchantsUseCase.accountsService
                .getMerchants()
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .map(get<MerchantsResponseMapper> { parametersOf(view.getOperationType()) })
                .doOnError { errorDispatcher.handleError(it, true) }
                .doOnSuccess { merchants ->
                    view.showMerchant(merchants.firstOrNull { merchant -> merchant.merchantCode == merchantId })
                }
                .subscribeBy(onError = { })
        }
        // Runs right after the lookup is started, not after it finishes; in the lookup path the
        // argument merchant is null, so the formatter receives null.
        view.showSummary(
            view.getOperationType(),
            currencyFormatter.formatCurrency(view.args.merchant?.minOperationAmount)
        )
    }

    override fun onStop() {
        // Cleared, not disposed: the screen shows again after the OTP screen or "Edit amount", and
        // its next submit must still reach the view.
        compositeDisposable.clear()
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // Gson returns null for empty input. In that case no result is shown.
        val operationResponse = Gson().fromJson(otpResult.text, OperationResponse::class.java)
        operationResponse?.output?.let {
            // The fee list is the one onRetry stored under "EXTRA_FEES", and it is null if nothing
            // was stored.
            view.showOperationResult(operationSummaryMapper.buildSummary(it, view.args.amount!!, view.args.state.values["EXTRA_FEES"] as List<TransferFeeModel>?))
        }
    }

    override fun onRetry() {
        validate {
            // Each rule's onFailure shows the matching formatted limit. For example, with limits
            // of 10.0 and 500.0, an amount of 600.0 shows the maximum, 500.0.
            check(amount) {
                rules(DoubleLessOrEqualThan(view.args.merchant!!.maxOperationAmount)) {
                    onFailure {
                        view.showMaxAmount(currencyFormatter.formatCurrency(view.args.merchant!!.maxOperationAmount))
                    }
                }
                rules(DoubleGreaterOrEqualThan(view.args.merchant!!.minOperationAmount)) {
                    onFailure {
                        view.showMinAmount(currencyFormatter.formatCurrency(view.args.merchant!!.minOperationAmount))
                    }
                }
            }
            onValid {
                // The amount goes into the screen state before any network call is made.
                view.args.state.put("EXTRA_AMOUNT", amount)
                // Order matters: the default account is fetched, then the fee is calculated for it
                // and the mapped fees are stored, then the operation is initiated with that same
                // account. Because the fees are stored first, onInitiated and onOtpSuccess can
                // read them.
                compositeDisposable += accountRepository.getDefaultAccount()
                    .flatMap { account ->
                        calculatePartnerOperationFeeUseCase
                            .calculateFee(view.args.merchant!!, amount, view.getOperationType()!!, account)
                            .map { fees ->
                                view.args.state.put("EXTRA_FEES", transferFeeMapper.apply(fees))
                                // The map gives back the account, not the fees, so the next
                                // flatMap receives the account it needs to initiate.
                                account
                            }
                    }
                    .flatMap {
                        initiateAccountOperationUseCase.initiate(view.args.merchant!!, amount, view.getOperationType()!!, it)
                    }
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe {
                        view.showProgress()
                    }
                    .doFinally {
                        view.hideProgress()
                    }.subscribeBy(onError = {
                        errorDispatcher.handleError(it)
                    }) {
                        // Successful initiation is passed to onInitiated; any failure in the chain
                        // goes through the custom errorDispatcher above.
                        onInitiated(it)
                    }
            }
        }
    }

    override fun showText(amount: String) {
        // Text that cannot be parsed becomes 0.0, and the view is then asked to redraw the amount.
        this.amount = decimalToDoubleParser.parseAmount(amount) ?: 0.0
        view.updateAmountText()
    }

    private fun onInitiated(response: OperationResponse) {
        // When confirmation is required, the command id, payload and recipient are handed to the
        // OTP screen, and the result arrives later through onOtpSuccess. A response with no output
        // shows nothing.
        if (response.confirmationRequired) {
            view.showConfirmation(
                commandId = response.commandId,
                commandToConfirm = response.payload,
                otpRecipient = response.confirmationRecipient
            )
        } else {
            response.output?.let {
                view.showOperationResult(operationSummaryMapper.buildSummary(it, view.args.amount!!, view.args.state.values["EXTRA_FEES"] as List<TransferFeeModel>?))
            }
        }

    }

}
