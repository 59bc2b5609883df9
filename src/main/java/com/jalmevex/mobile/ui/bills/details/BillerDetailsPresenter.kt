/*
 * Drives a bill payment through calls made in order. hideDialog loads the product and fills in a
 * favourite's values. dynamicFieldValueChanged and showToast collect the field values and the
 * amount. onConfirm checks them and turns the fee quote into a PaymentModel, and onCancel posts
 * that payment. The shared state is product, fieldValues, amount and payment: onConfirm does
 * nothing until product is set, and onCancel needs both product and payment. All requests share
 * one CompositeDisposable and one error dispatcher, and a posted payment reaches the receipt
 * either at once or through the OTP callbacks.
 */
package com.jalmevex.mobile.ui.bills.details

import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.transfer.TransferResponse
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.GlobalContext
import unnamed.koin
import retrofit2.HttpException
import unnamed.AccountsRepository
import unnamed.BillerDetailsMvpPresenter
import unnamed.BillerDetailsView
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.DynamicFieldModel
import unnamed.FeeCalculator
import unnamed.OtpResult
import unnamed.PaymentProductMapper
import unnamed.PaymentsService
import unnamed.RxSchedulers
import unnamed.PostPaymentUseCase
import unnamed.applySchedulers
import unnamed.showConfirmation

/**
 * Pays a bill: loads the biller (given, or found by its code for a favourite), keeps the field
 * values and the amount, checks them, shows the fees for confirmation, then pays, through the OTP
 * screen when the server asks for it, and opens the receipt.
 */
class BillerDetailsPresenter(
    val view: BillerDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getBillersUseCase: PaymentsService,
    private val paymentProductMapper: PaymentProductMapper,
    val calculateFeesUseCase: FeeCalculator,
    private val postPaymentUseCase: PostPaymentUseCase,
    private val decimalToDoubleParser: CurrencyAmountParser,
    private val currencyFormatter: CurrencyFormatter,
    private val accountsRepository: AccountsRepository
) : BillerDetailsMvpPresenter {

    /**
     * Holds the product, fee and transfer requests; showSpinner clears it, which drops any result
     * still in flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only by showProduct; onConfirm and onCancel return early while it is null.
     */
    private var product: PaymentProductModel? = null
    /**
     * Keyed by the field model; blank entries stay here, but fieldCodes and the PaymentModel drop
     * them.
     */
    val fieldValues = mutableMapOf<DynamicFieldModel, String>()
    /**
     * Null until showToast parses a value; onConfirm rejects null and anything at or below zero.
     */
    var amount: Double? = null
    /**
     * Built by onConfirm once fees arrive, and read by onCancel and onOtpSuccess; each later
     * confirm replaces it.
     */
    private var payment: PaymentModel? = null

    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // Reads the HTTP error body as ApiError with the Gson instance from Koin; message
            // stays null when the body is missing or parses to null.
            val apiError = GlobalContext.get().koin.get<Gson>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = apiError?.let { translateServerError(it) }
            // Insufficient funds goes to showMessage, with a message that may be null; any other
            // code goes to showReference, with an empty string in place of null.
            if (apiError?.errorCode == "INSUFFICIENT_FUNDS") view.showMessage(message) else view.showReference(message.orEmpty())
        }
    }

    /**
     * A product handed over by the view is shown with no request; otherwise one is fetched, with
     * progress shown around the call.
     */
    override fun hideDialog() {
        view.showConfirmation()
        val given = view.getPaymentProduct()
        if (given != null) {
            showProduct(given)
            return
        }
        // The reference wins over the favourite's biller code, and on either fetch path only a
        // product whose code equals this value is shown; if none matches, the view shows
        // showEmpty.
        val code = view.getReference() ?: view.getFavouriteBiller()?.billerCode
        // The products search matches names, so a favourite's product is fetched by its id.
        disposables += (view.getFavouriteBiller()?.let { getBillersUseCase.repository.getPaymentProduct(it.paymentProductId).map { p -> listOf(p) } }
            ?: getBillersUseCase.repository.getBills(BILL, code))
            .map(paymentProductMapper)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { products ->
                    products.firstOrNull { it.code == code }?.let { showProduct(it) } ?: view.showEmpty()
                }
            )
    }

    private fun showProduct(model: PaymentProductModel) {
        product = model
        view.showPaymentProduct(model)
        // Any totalCharges above zero also calls view.showFavourites.
        if (model.totalCharges > 0) view.showFavourites()
        // Fields are shown in orderNo order; null dynamicFields gives an empty list.
        val fields = model.dynamicFields.orEmpty().sortedBy { it.orderNo }
        view.showBillers(fields)
        // A favourite fills in each field whose code it holds a value for, both in fieldValues and
        // on screen.
        view.getFavouriteBiller()?.let { favourite ->
            fields.forEach { field ->
                favourite.dynamicFields[field.code]?.let { value ->
                    fieldValues[field] = value
                    view.showBillerReference(field, value)
                }
            }
            // The favourite's amount is only displayed, formatted without currency; the amount
            // property stays unset until showToast runs.
            favourite.amount?.let { view.showPaymentError(currencyFormatter.formatCurrency(it, showCurrency = false)) }
        }
    }

    override fun dynamicFieldValueChanged(field: DynamicFieldModel, value: String) {
        // Stores the raw text, blank included, then calls view.showBillerOptions for that field.
        fieldValues[field] = value
        view.showBillerOptions(field)
    }

    override fun showToast(amount: String) {
        // Whatever the parser returns, null included, replaces the previous amount.
        this.amount = decimalToDoubleParser.parseAmount(amount)
        view.showPaymentsList()
    }

    override fun onConfirm() {
        val model = product ?: return
        var valid = true
        // Every field is checked without stopping, so each bad field gets its own view call: a
        // required blank field goes to selectBiller, and one over maxLength (for example 12
        // characters against a maxLength of 10) goes to showBillerDetails.
        model.dynamicFields.orEmpty().forEach { field ->
            val value = fieldValues[field].orEmpty()
            if (field.required && value.isBlank()) {
                view.selectBiller(field)
                valid = false
            } else if (field.maxLength != null && value.length > field.maxLength) {
                view.showBillerDetails(field)
                valid = false
            }
        }
        // Copied to a local so the null check smart-casts and the fee lambda captures a value that
        // cannot change.
        val amount = amount
        if (amount == null || amount <= 0.0) {
            view.showBillerSearch()
            valid = false
        }
        // Any failed check stops here before a request; the null test also lets the compiler treat
        // amount as non-null.
        if (!valid || amount == null) return
        // Fees are quoted for the default account's id, with the non-blank field values keyed by
        // field code.
        disposables += accountsRepository.getDefaultAccount()
            .flatMap { calculateFeesUseCase.calculateFees(amount, model.paymentGroup, it.id, model.code, fieldCodes()) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showFailure() }
            .doFinally { view.showSuccess() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { fees ->
                    PaymentModel(
                        amount,
                        fees.bankCharge + fees.serviceCharge,
                        fieldValues.filterValues { it.isNotBlank() },
                        model.name,
                        model.id,
                        model.logoUrl
                    ).also {
                        // The total fee adds both charges, for example a bankCharge of 10.0 plus a
                        // serviceCharge of 5.0 gives 15.0; this stored payment is what onCancel
                        // posts.
                        payment = it
                        view.showPaymentDetails(it)
                    }
                }
            )
    }

    /**
     * Posts the payment that onConfirm prepared; with no product or no prepared payment it returns
     * without a word.
     */
    override fun onCancel() {
        val model = product ?: return
        val payment = payment ?: return
        // The transfer sends the payment amount plus the product's totalCharges from the default
        // account, for example 500.0 with totalCharges 15.0 sends 515.0.
        disposables += accountsRepository.getDefaultAccount()
            .flatMap { postPaymentUseCase.createTransfer(payment.amount + model.totalCharges, model.paymentGroup, it.id, model.code, fieldCodes()) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showFailure() }
            .doFinally { view.showSuccess() }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        // The server asks for an OTP: the view opens it with the command id,
                        // payload and recipient, and the outcome comes back through the onOtp
                        // callbacks.
                        view.showConfirmation(response.commandId, response.payload, response.confirmationRecipient)
                    } else {
                        // With no OTP needed the receipt opens at once, with operation id 0 when
                        // the response has no output.
                        view.showPaymentAmount(response.output?.operationId ?: 0L, payment)
                    }
                }
            )
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP payload is read as a TransferResponse to get the operation id, with 0 as the
        // fallback; nothing opens if no payment was prepared.
        val operationId = Gson().fromJson(otpResult.payload, TransferResponse::class.java)?.output?.operationId
        payment?.let { view.showPaymentAmount(operationId ?: 0L, it) }
    }

    override fun onOtpFailure(otpResult: OtpResult) {
        // A failed OTP goes to showConfirmationScreen, and the prepared payment is kept.
        view.showConfirmationScreen()
    }

    /**
     * A cancelled OTP leaves this presenter's state and the screen as they are.
     */
    override fun onOtpCancelled() = Unit

    override fun showSpinner() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later calls.
        disposables.clear()
    }

    /**
     * For example, {field A: "123", field B: " "} becomes {A's code: "123"}.
     */
    private fun fieldCodes() = fieldValues.filterValues { it.isNotBlank() }.mapKeys { it.key.code }

    companion object {
        /**
         * The product type passed to getBills when searching by code.
         */
        private const val BILL = "BILL"
    }
}
