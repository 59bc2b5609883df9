/*
 * Runs an ATM cardless withdrawal from amount entry to summary. An amount comes from a preset or
 * typed text; a self withdrawal then loads the default account and customer details, works out
 * fees and shows a pre-confirmation. A recipient withdrawal first collects recipient data and then
 * sends its request straight away. Each response either asks the view for confirmation, which
 * later returns through onOtpSuccess, or goes to showWithdrawalSummary. Shared delegated state
 * (amount, serviceFee, accountId, customer id and name) must be assigned before it is read, so
 * steps must run in flow order.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal

import com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.addons.AtmCardlessWithdrawalOutput
import com.jalmevex.networkingmodel.addons.AtmCardlessWithdrawalResponse
import com.jalmevex.networkingmodel.addons.CustomerAtmCardlessWithdrawalRequest
import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRecipient
import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy

import org.joda.time.DateTime
import org.joda.time.Seconds

import unnamed.AccountsRepository
import unnamed.PerformNonCustomerAtmCardlessWithdrawalUseCase
import unnamed.AddonsTransferFeeSource
import unnamed.AddonsUseCases
import unnamed.BaseOtpPresenter
import unnamed.CardlessWithdrawalFeeCalculator
import unnamed.CardlessWithdrawalNonCustomerResult
import unnamed.CardlessWithdrawalStateUpdater
import unnamed.CardlessWithdrawalAmountView
import unnamed.CardlessWithdrawalPresenterContract
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.CustomerDetailsRepository
import unnamed.Filter2
import unnamed.JsonParser
import unnamed.NonNullableProperty
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.addDisposable
import unnamed.dayMonthAbbrevYearTimeFormat
import unnamed.emptyToNull
import unnamed.parseDateTime
import unnamed.showConfirmation
import unnamed.validate

class CardlessWithdrawalPresenter(

    override val view: CardlessWithdrawalAmountView,

    val customerFeeUseCase: AddonsTransferFeeSource,
    private val performCustomerAtmCardlessWithdrawalUseCase: AddonsUseCases,
    private val performNonCustomerAtmCardlessWithdrawalUseCase: PerformNonCustomerAtmCardlessWithdrawalUseCase,
    val rxSchedulers: RxSchedulers,
    private val currencyFormatter: CurrencyFormatter,
    private val accountRepository: AccountsRepository,
    private val detailsRepository: CustomerDetailsRepository,
    private val decimalToDoubleParser: CurrencyAmountParser

) : BaseOtpPresenter(view), CardlessWithdrawalPresenterContract {

    override val baseView get() = view

    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * Holds every request subscription so that dispose can cancel all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * A preset tap skips onNextClicked's validation; every value in presetAmounts already passes
     * all three filters.
     */
    override fun onAmountChanged(newAmount: Int) {
        amount = newAmount
        confirmWithdrawal()
    }

    fun confirmWithdrawal() {
        when (view.withdrawalType) {

            CardlessWithdrawalType.SELF -> {
                val accountSource = accountRepository.getDefaultAccount()
                val customerDetailsSource = detailsRepository.fetchDetails()

                // zip waits for both sources and passes the pair to CardlessWithdrawalStateUpdater
                // with this presenter before fees are calculated. Progress is shown on subscribe
                // and hidden in doFinally, on success or error.
                val source = Singles.zip(accountSource, customerDetailsSource)
                    .doOnSuccess(CardlessWithdrawalStateUpdater(this))
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .flatMap(CardlessWithdrawalFeeCalculator(this))

                disposables.addDisposable(source.subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = { fees ->
                        val totalFee = fees.sumByDouble { it.feeAmount }
                        val preConfirmation = PaymentModel(amount.toDouble(), totalFee, emptyMap(), "", -1L)
                        serviceFee = totalFee
                        view.showPaymentConfirmation(preConfirmation)
                    }
                ))
            }

            // No request is made here; the amount is passed on, and the flow resumes in
            // onRecipientDataCollected.
            CardlessWithdrawalType.RECIPIENT -> view.openRecipientDetails(amount)

        }
    }

    override fun showAmountOptions() {
        view.initTopBar()
        view.showPredefinedAmounts(presetAmounts)
    }

    /**
     * Reads accountId, which this class never assigns directly, so it must have been set by an
     * earlier step.
     */
    override fun performCustomerWithdrawal(confirmed: Boolean) {
        val request = CustomerAtmCardlessWithdrawalRequest(
            amount = amount.toDouble(),
            accountId = accountId,
            confirmed = confirmed
        )
        val source = performCustomerAtmCardlessWithdrawalUseCase.addonsService.requestCustomerWithdrawal(request)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }

        disposables.addDisposable(source.subscribeBy(
            onError = { errorDispatcher.handleError(it) },
            onSuccess = {
                if (it.confirmationRequired) {
                    // The summary is deferred; onOtpSuccess builds it once confirmation completes.
                    view.showConfirmation(it.commandId, it.payload, it.confirmationRecipient)
                } else {
                    // Without confirmation the output is read directly, and a self withdrawal has
                    // no recipient name.
                    showWithdrawalSummary(it.output!!, null)
                }
            }
        ))
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // only the result code of this withdrawal flow is handled
        when (otpResult.number) {
            // Only result number 1111 is acted on; other numbers are ignored.
            1111 -> {
                // The confirmation's text is parsed as the same response JSON, and the summary
                // gets a null recipient whichever flow started it.
                val response = JsonParser().parse(json = otpResult.text, clazz = AtmCardlessWithdrawalResponse::class.java)
                showWithdrawalSummary(response!!.output!!, null)
            }
        }
    }

    /**
     * Formats the summary from the current amount and serviceFee, so both must already be set. For
     * example, amount 500 and fee 15.0 give a formatted total of 515.0. The transaction date is
     * the device's current time.
     */
    fun showWithdrawalSummary(output: AtmCardlessWithdrawalOutput, recipient: String?) {
        val details = CardlessWithdrawalSummaryModel(
            amount = currencyFormatter.formatCurrency(amount.toDouble()),
            transactionId = output.operationId,
            referenceNumber = output.referenceNumber,
            serviceCharge = currencyFormatter.formatCurrency(serviceFee),
            transactionDate = DateTime().toString(dayMonthAbbrevYearTimeFormat),
            totalAmount = currencyFormatter.formatCurrency(amount + serviceFee),
            recipientName = recipient,
            accountNumber = customerId,
            accountName = customerName,
            timeRemaining = parseDateTime(output.validUntil.substringBefore("."), "yyyy-MM-dd'T'HH:mm:ss").let { validUntil ->
                Seconds.secondsBetween(DateTime(), validUntil).seconds.toLong()
            },
            qrString = output.qrString,
            cardlessWithdrawalOperationId = output.cardlessWithdrawalOperationId
        )
        view.navigateToSummary(details)
    }

    override fun dispose() {
        // Cancels pending requests, so no view callback runs once the presenter is disposed.
        disposables.dispose()
    }

    // region private
    var accountId by NonNullableProperty<Long>()
    var amount by NonNullableProperty<Int>()
    /**
     * Assigned only in confirmWithdrawal's success handler and in onRecipientDataCollected.
     */
    private var serviceFee by NonNullableProperty<Double>()
    var customerId by NonNullableProperty<String>()
    var customerName by NonNullableProperty<String>()
    // endregion

    //region custom
    override fun onNextClicked() {
        // Checks parsedAmount rather than amount. For example, 250 fails divisibility, 0 fails
        // IsNotZero, 20100 fails the limit, and 300 passes and continues to confirmWithdrawal.
        validate {
            check(parsedAmount) {
                satisfies(arrayOf(IsDivisibleBy100, IsNotZero, UnderOrEqualsMaxLimit)) {
                    onError { view.showInputError() }
                }
            }
            onValid { confirmWithdrawal() }
        }
    }

    /**
     * The recipient screen supplies its own amount and fee, which replace the current values.
     * Account and details are then reloaded so accountId is current before the request is built.
     */
    override fun onRecipientDataCollected(data: CardlessWithdrawalNonCustomerResult) {
        amount = data.amount
        serviceFee = data.fee
        val source = Singles.zip(accountRepository.getDefaultAccount(), detailsRepository.fetchDetails())
            .doOnSuccess(CardlessWithdrawalStateUpdater(this))
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .flatMap {
                // Empty email and middle name go through emptyToNull instead of being sent as they
                // are.
                val request = NonCustomerAtmCardlessWithdrawalRequest(
                    amount = data.amount,
                    accountId = accountId,
                    recipient = NonCustomerAtmCardlessWithdrawalRecipient(
                        barangay = data.barangay,
                        city = data.city,
                        street = data.street,
                        emailAddress = data.email.emptyToNull,
                        firstName = data.firstName,
                        lastName = data.lastName,
                        middleName = data.middleName.emptyToNull,
                        mobileNumber = data.mobileNumber
                    )
                )
                // Chained in flatMap so the request runs only after the zip and the state update
                // have succeeded, all under one progress indicator.
                performNonCustomerAtmCardlessWithdrawalUseCase.addonsService.requestNonCustomerWithdrawal(request)
                    .applySchedulers(rxSchedulers)
            }
        disposables.addDisposable(source.subscribeBy(
            onError = { errorDispatcher.handleError(it) },
            onSuccess = {
                if (it.confirmationRequired) {
                    view.showConfirmation(it.commandId, it.payload, it.confirmationRecipient)
                } else {
                    // The display name is built with single spaces, e.g. first "A", middle "B",
                    // last "C" give "A B C". A blank middle name is skipped, giving "A C".
                    val recipientGenerator = StringBuilder(data.firstName)
                    if (data.middleName.isNotBlank()) recipientGenerator.append(' ').append(data.middleName)
                    recipientGenerator.append(' ').append(data.lastName)
                    val recipient = recipientGenerator.toString()
                    showWithdrawalSummary(it.output!!, recipient)
                }
            }
        ))
    }

    override fun onBack() {
        view.goBack()
    }

    private var parsedAmount = 0

    override fun onAmountTextChanged(amount: String) {
        view.resetInputField()
        // Decimals are cut off by toInt, so "150.75" gives 150. Text that cannot be parsed gives
        // 0, which IsNotZero then rejects.
        this.amount = (decimalToDoubleParser.parseAmount(amount) ?: 0.0).toInt()
        parsedAmount = (decimalToDoubleParser.parseAmount(amount) ?: 0.0).toInt()
    }

    companion object {
        /**
         * The largest preset equals the 20000 cap in UnderOrEqualsMaxLimit.
         */
        private val presetAmounts = listOf(100, 200, 500, 1000, 3000, 5000, 10000, 20000)
        /**
         * Each filter is one rule checked by onNextClicked; an amount must pass all three to be
         * valid.
         */
        object IsDivisibleBy100 : Filter2<Int>({ it % 100 == 0 })
        object IsNotZero : Filter2<Int>({ it != 0 })
        object UnderOrEqualsMaxLimit : Filter2<Int>({ it <= 20000 })
    }
    //endregion

}
