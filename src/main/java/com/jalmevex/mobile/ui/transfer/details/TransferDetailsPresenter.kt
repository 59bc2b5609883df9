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
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import unnamed.AccountRepository
import unnamed.AccountsServiceHolder
import unnamed.BasePresenter
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.DictionaryModel
import unnamed.HistoryDependencies
import unnamed.InternalTransferUseCase
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.SelectableListItem
import unnamed.TransferDependencies
import unnamed.TransferFeeDependencies
import unnamed.TransferFeeRepository
import unnamed.TransferOverviewModel
import unnamed.TransferPresenter
import unnamed.TransferRepository
import unnamed.TransferServiceHolder
import unnamed.TransferView
import unnamed.TripInstapayBankRepository
import unnamed.showConfirmation
import unnamed.subscribeCompletableOnSchedulers
import unnamed.subscribeOnSchedulers
import unnamed.validate

class TransferDetailsPresenter(
    private val view: TransferView,
    private val accountRepository: AccountRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val rxSchedulers: RxSchedulers,
    private val calculateInternalTransferFeeUseCase: TransferDependencies,
    private val calculateRcbcTransferFeeUseCase: TransferFeeDependencies,
    private val calculateOtherTransferFeeUseCase: TransferFeeRepository,
    private val internalTransferUseCase: InternalTransferUseCase,
    private val rcbcTransferUseCase: TransferRepository,
    private val otherTransferUseCase: TransferServiceHolder,
    private val decimalToDoubleParser: CurrencyAmountParser,
    private val getBanksUseCase: TripInstapayBankRepository,
    private val validateInternalTransferUseCase: AccountsServiceHolder,
    private val historyItemDetailsUseCase: HistoryDependencies
) : BasePresenter(view), TransferPresenter {
    override fun getView() = view
    private val disposables = CompositeDisposable()

    // Maps known API error codes to dedicated view messages
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The error body stream can be read only once, so it is turned into a string a single
            // time here.
            val apiError = GlobalContext.get().koin.get<Gson>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val message = translateServerError(apiError)
            when (apiError.errorCode) {
                "NOT_FOUND_BY_SECONDARY_KEY" -> view.showErrorMessage(message)
                "MAXIMUM_ALLOWED_BALANCE_EXCEEDED" -> view.showBalanceExceededError(message)
                "MAXIMUM_ALLOWED_ACCOUNT_BALANCE_EXCEEDED" -> view.showBalanceExceededError(message)
                "INSUFFICIENT_FUNDS" -> view.showWarning(message)
                "TARGET_PRODUCT_EQUALS_SOURCE" -> view.showRecipientDetails(message)
                "NOT_FOUND" -> view.showErrorMessage(message)
                else -> view.showMessage(message)
            }
        }
    }

    override fun showRecipientName(recipientName: String) {
        view.dataStore.recipientName = recipientName
        view.onRecipientNameUpdated()
    }

    override fun showAccountNumber(accountNumber: String) {
        view.dataStore.accountNumber = accountNumber
        view.enableSubmit()
    }

    override fun showTransferDetails(bank: DictionaryModel?) {
        view.dataStore.bankCode = bank?.code
        view.navigateBack()
    }

    override fun showReference(amount: String) {
        // Text that cannot be parsed is stored as 0.0 rather than null. It is then rejected by the
        // range rule in continueButtonClicked, not by NotNull.
        view.dataStore.amount = decimalToDoubleParser.parseAmount(amount) ?: 0.0
        view.onAmountUpdated()
    }

    override fun hideLoading() {
        view.closeScreen()
    }

    override fun confirmButtonClicked() {
        view.beginConfirmation()
        // The branch is picked by enum ordinal, not by name: 0 is internal, 1 is RCBC and 2 is
        // other bank. Reordering the TransferType constants silently swaps which request is sent.
        // getTransferOverview and continueButtonClicked rely on the same mapping.
        disposables += (when (view.getTransferType().ordinal) {
            // Every field marked with !! must already be set in dataStore. A missing one throws
            // here, while the stream is being built, so it never reaches errorDispatcher.
            0 -> view.dataStore.run {
                internalTransferUseCase.transferRepository.internalTransfer(
                    InternalTransferRequest(
                        amount!!,
                        productNumber!!,
                        accountNumber!!,
                        productId!!,
                        false
                    )
                )
            }
            1 -> view.dataStore.run {
                rcbcTransferUseCase.transferRepository.rcbcTransfer(
                    RcbcTransferRequest(
                        amount!!,
                        productId!!,
                        productNumber!!,
                        accountNumber!!,
                        "Transfer"
                    )
                )
            }
            2 -> view.dataStore.run {
                otherTransferUseCase.transferRepository.otherBankTransfer(
                    OtherTransferRequest(
                        amount!!,
                        bankCode!!,
                        productId!!,
                        productNumber!!,
                        accountNumber!!,
                        "Transfer"
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        })
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        // The transfer is not finished yet. It continues in onOtpSuccess once the
                        // confirmation step returns a payload.
                        view.showConfirmation(
                            response.commandId,
                            response.payload,
                            response.confirmationRecipient
                        )
                    } else {
                        // A null operationId is stored as is. The !! in fetchOperationDetails then
                        // fails inside flatMap, and that error goes to errorDispatcher.
                        view.dataStore.transactionId = response.output?.operationId
                        fetchOperationDetails()
                    }
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    override fun onSubmit() {
        // The form is cleared first so the prefill values applied by setupBankInput are not mixed
        // with earlier input.
        view.clearForm()
        setupBankInput()
    }

    private fun setupBankInput() {
        view.getPrefillModel()?.recipientAccountNumber?.let { view.showAccountNumber(it) }
        view.getPrefillModel()?.recipientName?.let { view.showRecipientName(it) }
        view.getPrefillModel()?.amount?.let {
            view.showAmountError(currencyFormatter.formatCurrency(it.toDouble(), showCurrencySymbol = false))
        }
        // Internal transfers need no bank list. Other-bank transfers load the bank list, and RCBC
        // shows its single fixed item.
        when (view.getTransferType().ordinal) {
            0 -> {
            }
            2 -> {
                disposables += getBanksUseCase.run()
                    .subscribeOnSchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(
                        onSuccess = { banks ->
                            val models = banks.map { SelectableListItem(it.key, it.value, it) }
                            val prefill = view.getPrefillModel()?.bankCode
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
        // The type is stored after the bank input is set up. getTransferOverview later reads it
        // with !!.
        view.dataStore.transferType = view.getTransferType()
    }

    override fun onCancel() {
        // clear() disposes the running requests but keeps the container usable, so later requests
        // can still be added.
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The payload is parsed once for each field. If Gson yields null for the payload, both
        // transactionId and invoiceNumber become null.
        view.dataStore.transactionId =
            Gson().fromJson(otpResult.payload, TransferResponse::class.java)?.output?.operationId
        view.dataStore.invoiceNumber =
            Gson().fromJson(otpResult.payload, TransferResponse::class.java)?.output?.invoiceNumber
        fetchOperationDetails()
    }

    override fun showTransferType(transferType: TransferType) {
        view.setTransferType(transferType)
    }

    override fun continueButtonClicked() {
        validate {
            input(view.dataStore.productNumber ?: "") {
                rule(StringLengthBetween(1, 128)) {
                    onFail { view.showProductNumberError() }
                }
            }
            input(view.dataStore.accountNumber ?: "") {
                rule(StringLengthBetween(1, 32)) {
                    onFail { view.showAccountNumberError() }
                }
            }
            input(view.dataStore.amount) {
                // The range rule is declared before NotNull, so an out-of-range value shows the
                // range message with both limits formatted by currencyFormatter.
                rule(DoubleInRange(0.01, 50000.0)) {
                    onFail {
                        view.showAmountRangeError(
                            currencyFormatter.formatCurrency(0.01),
                            currencyFormatter.formatCurrency(50000.0)
                        )
                    }
                }
                rule(NotNull<Double>()) {
                    onFail { view.showAmountRequiredError() }
                }
            }
            // Only other-bank transfers need a bank code. RCBC uses the fixed RCBC_BANK item, and
            // internal transfers use no bank.
            if (view.getTransferType() == TransferType.OTHER_BANK) {
                input(view.dataStore.bankCode ?: "") {
                    rule(StringNotBlank) {
                        onFail { view.showBankCodeError() }
                    }
                }
            }
            onSuccess {
                // Internal transfers must pass server validation before fees are shown. RCBC and
                // other-bank transfers go straight to the fee overview.
                when (view.getTransferType().ordinal) {
                    0 -> validateInternalTransfer()
                    1 -> getTransferOverview()
                    2 -> getTransferOverview()
                }
            }
        }
    }

    override fun prefill(result: TransferPreFillModel) {
        // setupBankInput reads view.getTransferType(), so the type is passed to the view before it
        // runs.
        view.prefillForm(result)
        view.showTransferType(result.transferType)
        setupBankInput()
    }

    private fun validateInternalTransfer() {
        // getTransferOverview runs only if validation completes. Any validation error stops the
        // flow and is dispatched instead.
        disposables += accountRepository.getDefaultAccount()
            .flatMapCompletable { account ->
                validateInternalTransferUseCase.run(account, view.dataStore)
            }
            .subscribeCompletableOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onComplete = { getTransferOverview() },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    // Loads the fees, stores fee and total, then shows the overview
    private fun getTransferOverview() {
        disposables += accountRepository.getDefaultAccount()
            .flatMap { account ->
                when (view.getTransferType().ordinal) {
                    0 -> calculateInternalTransferFeeUseCase.run(account, view.dataStore)
                    1 -> calculateRcbcTransferFeeUseCase.run(account, view.dataStore)
                    2 -> calculateOtherTransferFeeUseCase.run(account, view.dataStore)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { fees ->
                    val dataStore = view.dataStore
                    dataStore.fee = fees.sumByDouble { it.amount }
                    val amount = dataStore.amount!!
                    dataStore.totalAmount = dataStore.fee!! + amount
                    view.showTransferOverview(
                        TransferOverviewModel(
                            view.dataStore.transferType!!,
                            view.dataStore.productNumber!!,
                            view.dataStore.accountNumber,
                            currencyFormatter.formatCurrency(view.dataStore.amount),
                            currencyFormatter.formatCurrency(view.dataStore.fee),
                            currencyFormatter.formatCurrency(view.dataStore.totalAmount)
                        )
                    )
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    // Loads the history details of the finished operation
    private fun fetchOperationDetails() {
        disposables += accountRepository.getDefaultAccount()
            .flatMap { account ->
                historyItemDetailsUseCase.run(account, view.dataStore.transactionId!!)
            }
            .subscribeOnSchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { details ->
                    view.dataStore.transactionDate = details.transaction?.date
                    view.showReference()
                },
                onError = { errorDispatcher.handleError(it) }
            )
    }

    companion object {
        /**
         * One shared instance, created already selected, is used for both the list and the contact
         * events.
         */
        private val RCBC_BANK = SelectableListItem(1L, "RCBC", DictionaryModel("RCBC", 1L, "RCBC", null), true)
    }
}
