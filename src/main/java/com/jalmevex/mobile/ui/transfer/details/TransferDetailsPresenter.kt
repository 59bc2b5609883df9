/*
 * Drives the money-transfer form: it fills the form from prefill data, validates the entered
 * values, loads fees and an overview, sends the transfer, and shows its details afterwards. Every
 * step reads and writes the shared view.transferFlow model, and the transfer type's ordinal picks
 * one of three request kinds. The expected order is setupBankInput, then continueButtonClicked,
 * which leads to getTransferOverview, then confirmButtonClicked, then either onOtpSuccess or a
 * direct fetchOperationDetails. The private run extensions at the end build the requests and set
 * transferFlow.productId, which the send step relies on.
 */
package com.jalmevex.mobile.ui.transfer.details

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import com.jalmevex.networkingmodel.transfer.TransferResponse
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest
import com.jalmevex.uicomponents.validation.DoubleInRange
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.GlobalContext
import unnamed.koin
import retrofit2.HttpException
import unnamed.AccountModel
import unnamed.AccountRepository
import unnamed.AccountsServiceHolder
import unnamed.BasePresenter
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.DictionaryModel
import unnamed.HistoryDependencies
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.CriteriaFilter
import unnamed.TransferDependencies
import unnamed.TransferDetailsViewModel
import unnamed.TransferFeeDependencies
import unnamed.TransferFeeRepository
import unnamed.TransferOverviewModel
import unnamed.TransferPresenter
import unnamed.TransferRepository
import unnamed.TransferServiceHolder
import unnamed.TransferView3
import unnamed.TripInstapayBankRepository
import unnamed.showConfirmation
import unnamed.subscribeCompletableOnSchedulers
import unnamed.subscribeOnSchedulers
import unnamed.validate

class TransferDetailsPresenter(
    @get:JvmName("viewValue") val view: TransferView3,
    private val accountRepository: AccountRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val rxSchedulers: RxSchedulers,
    private val calculateInternalTransferFeeUseCase: TransferDependencies,
    private val calculateRcbcTransferFeeUseCase: TransferFeeDependencies,
    private val calculateOtherTransferFeeUseCase: TransferFeeRepository,
    private val internalTransferUseCase: TransferRepository,
    private val rcbcTransferUseCase: TransferRepository,
    private val otherTransferUseCase: TransferServiceHolder,
    private val decimalToDoubleParser: CurrencyAmountParser,
    private val getBanksUseCase: TripInstapayBankRepository,
    val validateInternalTransferUseCase: AccountsServiceHolder,
    val historyItemDetailsUseCase: HistoryDependencies
) : BasePresenter(view), TransferPresenter {
    override fun getView() = view
    /**
     * Holds every request subscription so that onCancel can cancel all in-flight calls at once.
     */
    private val disposables = CompositeDisposable()

    // Maps known API error codes to dedicated view messages
    private val errorDispatcher = object : ErrorDispatcher(view) {
        // Reads the HTTP error body as ApiError using the Gson instance from Koin, then sends the
        // translated message to a view method chosen by errorCode; unknown codes fall back to
        // showMessage.
        override fun handleHttpError(error: HttpException) {
            val apiError = GlobalContext.get().koin.get<Gson>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiError)
            when (apiError.errorCode) {
                "NOT_FOUND_BY_SECONDARY_KEY" -> view.showAmountError(message)
                "MAXIMUM_ALLOWED_BALANCE_EXCEEDED" -> view.showMaximumBalanceError(message)
                "MAXIMUM_ALLOWED_ACCOUNT_BALANCE_EXCEEDED" -> view.showMaximumBalanceError(message)
                "INSUFFICIENT_FUNDS" -> view.showTitle(message)
                "TARGET_PRODUCT_EQUALS_SOURCE" -> view.showBeneficiaryName(message)
                "NOT_FOUND" -> view.showAmountError(message)
                else -> view.showMessage(message)
            }
        }
    }

    override fun showRecipientName(recipientName: String) {
        view.transferFlow.recipientName = recipientName
        view.dismissLoading()
    }

    override fun showAccountNumber(accountNumber: String) {
        view.transferFlow.accountNumber = accountNumber
        view.clearAccountNumberError()
    }

    /**
     * A null bank clears bankCode, so later validation of that transfer type shows
     * showTermsDialog.
     */
    override fun showTransferDetails(bank: DictionaryModel?) {
        view.transferFlow.bankCode = bank?.code
        view.navigateBack()
    }

    override fun showReference(amount: String) {
        // Text that fails to parse becomes 0.0, for example "abc" gives 0.0. That value then fails
        // the 0.01 to 50000.0 range rule in continueButtonClicked.
        view.transferFlow.amount = decimalToDoubleParser.parseAmount(amount) ?: 0.0
        view.showConfirmation()
    }

    override fun hideLoading() {
        view.hideLoading()
    }

    /**
     * Needs amount, recipientName, accountNumber and productId (and bankCode for branch 2) in
     * transferFlow. productId is only filled by the fee or validation extensions run from
     * getTransferOverview, so a null field throws here, before any subscription. Submit is
     * disabled first.
     */
    override fun confirmButtonClicked() {
        view.disableSubmit()
        // Ordinal 0 sends an internal transfer, 1 an RCBC transfer and 2 an other-bank transfer;
        // the request field order differs for each constructor.
        disposables += (when (view.transferType.ordinal) {
            0 -> view.transferFlow.run {
                internalTransferUseCase.transferService.internalTransfer(
                    InternalTransferRequest(
                        amount!!,
                        recipientName!!,
                        accountNumber!!,
                        productId!!,
                        false
                    )
                )
            }
            1 -> view.transferFlow.run {
                rcbcTransferUseCase.transferService.rcbcTransfer(
                    RcbcTransferRequest(
                        amount!!,
                        productId!!,
                        recipientName!!,
                        accountNumber!!,
                        "Transfer"
                    )
                )
            }
            2 -> view.transferFlow.run {
                otherTransferUseCase.transferService.otherBankTransfer(
                    OtherTransferRequest(
                        amount!!,
                        bankCode!!,
                        productId!!,
                        recipientName!!,
                        accountNumber!!,
                        "Transfer"
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        })
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        view.showConfirmation(
                            response.commandId,
                            response.payload,
                            response.confirmationRecipient
                        )
                    } else {
                        // Without confirmation, the operation id and invoice come straight from
                        // the response output. fetchOperationDetails needs transactionId to be
                        // non-null.
                        view.transferFlow.transactionId = response.output?.operationId
                        view.transferFlow.invoiceNumber = response.output?.invoiceNumber
                        fetchOperationDetails()
                    }
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    /**
     * Clears the form, then applies the prefill values and the per-type bank setup again.
     */
    override fun onSubmit() {
        view.clearForm()
        setupBankInput()
    }

    private fun setupBankInput() {
        // Each prefilled value is passed to the view only when it is non-null. The amount is
        // formatted without a currency symbol.
        view.prefillModel?.recipientAccountNumber?.let { view.showErrorMessage(it) }
        view.prefillModel?.recipientName?.let { view.showRecipientDetails(it) }
        view.prefillModel?.amount?.let {
            view.showWarning(currencyFormatter.formatCurrency(it.toDouble(), showCurrency = false))
        }
        // Ordinal 0 needs no bank input. Ordinal 1 always uses the single fixed RCBC entry.
        // Ordinal 2 loads the bank list from the network.
        when (view.transferType.ordinal) {
            0 -> {
            }
            2 -> {
                disposables += getBanksUseCase.getInstapayBankList()
                    .subscribeOnSchedulers(rxSchedulers)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribeBy(
                        onSuccess = { banks ->
                            val models = banks.map { CriteriaFilter(it.id, it.value, it) }
                            val prefill = view.prefillModel?.bankCode
                            prefill?.let { code ->
                                models.firstOrNull { it.value.code == code }
                                    ?.apply { selected = true }
                            }
                            view.showContactList(models)
                        },
                        onError = { errorDispatcher.handleError(it) }
                    )
            }
            1 -> {
                view.showContactList(listOf(RCBC_BANK))
                view.showContactEvents(RCBC_BANK)
            }
        }
        // getTransferOverview reads transferFlow.transferType with !!, so this step must run
        // before the overview is built.
        view.transferFlow.transferType = view.transferType
    }

    /**
     * clear() disposes the subscriptions but leaves the composite usable for later requests.
     */
    override fun onCancel() {
        disposables.clear()
    }

    /**
     * The OTP payload is parsed twice as TransferResponse, once for the operation id and once for
     * the invoice number. A null output leaves both fields null.
     */
    override fun onOtpSuccess(otpResult: OtpResult) {
        view.transferFlow.transactionId =
            Gson().fromJson(otpResult.payload, TransferResponse::class.java)?.output?.operationId
        view.transferFlow.invoiceNumber =
            Gson().fromJson(otpResult.payload, TransferResponse::class.java)?.output?.invoiceNumber
        fetchOperationDetails()
    }

    override fun showTransferType(transferType: TransferType) {
        view.setupForTransferType(transferType)
    }

    override fun onScanQrClicked() {
        view.openQrScanner()
    }

    /**
     * Each input runs its own rules and failure callbacks, and onSuccess starts the next step. An
     * empty name or account number becomes "", which fails the minimum length of 1.
     */
    override fun continueButtonClicked() {
        validate {
            input(view.transferFlow.recipientName ?: "") {
                rule(StringLengthBetween(1, 128)) {
                    onFail { view.showRecipientNameError() }
                }
            }
            input(view.transferFlow.accountNumber ?: "") {
                rule(StringLengthBetween(1, 32)) {
                    onFail { view.showAccountNumberError() }
                }
            }
            // The amount must lie between 0.01 and 50000.0 inclusive. The same bounds are
            // formatted into the error text.
            input(view.transferFlow.amount) {
                rule(DoubleInRange(0.01, 50000.0)) {
                    onFail {
                        view.showAmountRangeError(
                            currencyFormatter.formatCurrency(0.01),
                            currencyFormatter.formatCurrency(50000.0)
                        )
                    }
                }
                rule(NotNull<Double>()) {
                    onFail { view.showInvalidAmountError() }
                }
            }
            // The bank code is checked only for OTHER_BANK; the other types do not use it.
            if (view.transferType == TransferType.OTHER_BANK) {
                input(view.transferFlow.bankCode ?: "") {
                    rule(StringNotBlank) {
                        onFail { view.showTermsDialog() }
                    }
                }
            }
            onSuccess {
                // Internal transfers go through server-side validation before the overview; the
                // other two types go straight to fees.
                when (view.transferType.ordinal) {
                    0 -> validateInternalTransfer()
                    1 -> getTransferOverview()
                    2 -> getTransferOverview()
                }
            }
        }
    }

    /**
     * Stores the prefill model first because setupBankInput reads view.prefillModel.
     */
    override fun prefill(result: TransferPreFillModel) {
        // setupBankInput reads view.transferType, so the type is passed to the view before it
        // runs.
        view.prefillModel = result
        view.transferType = result.transferType
        setupBankInput()
    }

    /**
     * Validates against the default account; only completion leads to getTransferOverview. This
     * call also sets transferFlow.productId through internalRequest.
     */
    private fun validateInternalTransfer() {
        disposables += accountRepository.getDefaultAccount()
            .flatMapCompletable { account ->
                validateInternalTransferUseCase.run(account, view.transferFlow)
            }
            .subscribeCompletableOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onComplete = { getTransferOverview() },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    // Loads the fees, stores fee and total, then shows the overview
    private fun getTransferOverview() {
        // Gets the default account, then runs the fee calculation matching the ordinal. Each of
        // those calculations also stores the account id as productId.
        disposables += accountRepository.getDefaultAccount()
            .flatMap { account ->
                when (view.transferType.ordinal) {
                    0 -> calculateInternalTransferFeeUseCase.run(account, view.transferFlow)
                    1 -> calculateRcbcTransferFeeUseCase.run(account, view.transferFlow)
                    2 -> calculateOtherTransferFeeUseCase.run(account, view.transferFlow)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onSuccess = { fees ->
                    val dataStore = view.transferFlow
                    dataStore.serviceFee = fees.sumByDouble { it.feeAmount }
                    val amount = dataStore.amount!!
                    dataStore.totalAmount = dataStore.serviceFee!! + amount
                    view.showAccount(
                        TransferOverviewModel(
                            view.transferFlow.transferType!!,
                            view.transferFlow.recipientName!!,
                            view.transferFlow.accountNumber,
                            currencyFormatter.formatCurrency(view.transferFlow.amount),
                            currencyFormatter.formatCurrency(view.transferFlow.serviceFee),
                            currencyFormatter.formatCurrency(view.transferFlow.totalAmount)
                        )
                    )
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    // Loads the history details of the finished operation
    private fun fetchOperationDetails() {
        // Looks up the finished operation under the default account. Only the transaction date is
        // copied into transferFlow before moving to the summary.
        disposables += accountRepository.getDefaultAccount()
            .flatMap { account ->
                historyItemDetailsUseCase.run(account, view.transferFlow.transactionId!!)
            }
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onSuccess = { details ->
                    view.transferFlow.transactionDate = details.transactionDate
                    view.navigateToSummary()
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    companion object {
        /**
         * A fixed single-entry bank list used for ordinal 1 in setupBankInput; it is also passed
         * to showContactEvents.
         */
        private val RCBC_BANK = CriteriaFilter(1L, "RCBC", DictionaryModel("RCBC", 1L, "RCBC", null), true)
    }
}

// The transfer use cases that the presenter runs with the default account and the form's values.
// Each stores the account as the transfer's source, which confirmButtonClicked sends as productId.

private fun TransferDetailsViewModel.internalRequest(account: AccountModel): InternalTransferRequest {
    // Sets productId as a side effect, so calling this for validation or fees prepares the field
    // that confirmButtonClicked sends.
    productId = account.id
    return InternalTransferRequest(amount!!, recipientName!!, accountNumber!!, account.id, false)
}

/**
 * Sends the internal request built from the default account for server validation. This
 * Completable is what validateInternalTransfer waits on.
 */
private fun AccountsServiceHolder.run(account: AccountModel, flow: TransferDetailsViewModel) =
    accountsService.validateInternalTransfer(flow.internalRequest(account))

/**
 * Calculates internal transfer fees from the same request that validation uses, mapped through
 * transferFeeMapper into the fee list.
 */
private fun TransferDependencies.run(account: AccountModel, flow: TransferDetailsViewModel) =
    accountsService.calculateTransferFees(flow.internalRequest(account)).map(transferFeeMapper)

/**
 * Sets productId, then asks for RCBC fees with the fixed "Transfer" description; recipient and
 * account must already be non-null.
 */
private fun TransferFeeDependencies.run(account: AccountModel, flow: TransferDetailsViewModel) = flow.run {
    productId = account.id
    transferService.calculateRcbcFees(RcbcTransferRequest(amount!!, account.id, recipientName!!, accountNumber!!, "Transfer"))
        .map(transferFeeMapper)
}

/**
 * Sets productId, then asks for Instapay fees. bankCode must be set, which only the other-bank
 * validation checks.
 */
private fun TransferFeeRepository.run(account: AccountModel, flow: TransferDetailsViewModel) = flow.run {
    productId = account.id
    transferService.calculateInstapayFees(
        OtherTransferRequest(amount!!, bankCode!!, account.id, recipientName!!, accountNumber!!, "Transfer")
    ).map(transferFeeMapper)
}

/**
 * Fetches one operation's details by account id and operation id and maps them for
 * fetchOperationDetails.
 */
private fun HistoryDependencies.run(account: AccountModel, operationId: Long) =
    accountsService.getOperationDetails(account.id, operationId).map(historyItemDetailsMapper)
