/*
 * Runs the buy-load screen. It loads three product lists, checks the entered mobile number and
 * prices a picked product with its fees. It then posts the transfer and sends the user to the OTP
 * step or the result step. Data passes between steps through the view's presenter state (its state
 * map, localNumber, product and networkModel) and through totalAmount, which only showProduct
 * sets. Every subscription goes into one CompositeDisposable that hideStart clears. HTTP errors
 * are parsed into ApiError and shown as a message, or as an error for insufficient funds.
 */
package com.jalmevex.mobile.ui.buyload.products

import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.transfer.TransferResponse
import com.jalmevex.uicomponents.validation.StringPhoneNumberFormat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.GlobalContext
import unnamed.koin
import retrofit2.HttpException
import unnamed.AccountModel
import unnamed.AccountsRepository
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.ContactModel
import unnamed.CurrencyFormatter
import unnamed.FacebookAnalyticsLogger
import unnamed.FeeCalculator
import unnamed.GetMobileBreakdownUseCase
import unnamed.GetPaymentProductsUseCase
import unnamed.JsonParser
import unnamed.Mapper
import unnamed.OtpResult
import unnamed.PaymentProductView
import unnamed.PaymentsView
import unnamed.ProductClickedZipMapper
import unnamed.RxSchedulers
import unnamed.PostPaymentUseCase
import unnamed.backgroundOnMain
import unnamed.hideProgress
import unnamed.initials
import unnamed.showOtp
import unnamed.showProgress
import unnamed.validateData

class BuyLoadProductsPresenter(
    val view: PaymentsView,
    private val accountRepository: AccountsRepository,
    private val getPaymentProductsUseCase: GetPaymentProductsUseCase,
    private val postPaymentUseCase: PostPaymentUseCase,
    private val rxSchedulers: RxSchedulers,
    private val facebookAnalytics: FacebookAnalyticsLogger,
    val getMobileBreakdownUseCase: GetMobileBreakdownUseCase,
    val calculateFeesUseCase: FeeCalculator,
    private val currencyFormatter: CurrencyFormatter
) : BaseOtpPresenter(view), PaymentProductView {

    /**
     * Product amount plus bank and service charges; for example 100.0 + 2.0 + 5.0 = 107.0. It
     * stays 0.0 until showProduct succeeds, and PostPaymentMapper reads it as the transfer amount.
     */
    private var totalAmount = 0.0

    /**
     * clear() in hideStart disposes in-flight requests but leaves the container usable, so a later
     * showStart can add new subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only HTTP errors get custom handling here; any other throwable falls through to
     * ErrorDispatcher's own handleError logic.
     */
    private val errorDispatcher = object : ErrorDispatcher(view = view) {

        override fun handleHttpError(error: HttpException) {
            // The parser is looked up from the global Koin container when an error happens, not
            // injected.
            val jsonParser: JsonParser = GlobalContext.get().koin.get()
            // A missing response or body yields null, which is passed straight to fromJson.
            val errorBody = error.response()?.errorBody()?.string()
            val errorKotlin = jsonParser.fromJson(errorBody, ApiError::class.java)
            val errorMessage = translateServerError(errorKotlin)

            // INSUFFICIENT_FUNDS goes to showError and every other code to showMessage; the
            // labelled this picks the presenter's view.
            if (errorKotlin.errorCode != "INSUFFICIENT_FUNDS") {
                this@BuyLoadProductsPresenter.view.showMessage(errorMessage)
            } else {
                this@BuyLoadProductsPresenter.view.showError(errorMessage)
            }
        }
    }

    /**
     * Stores the number under EXTRA_MOBILE_NUMBER after switching the view to its empty-payments
     * state.
     */
    override fun showReference(number: String) {
        view.showPaymentsEmpty()
        view.getPresenterState().state["EXTRA_MOBILE_NUMBER"] = number
    }

    /**
     * Posts the transfer for the product in presenter state; with no product nothing is sent, but
     * the button click is still logged.
     */
    override fun showProcessing() {
        view.showSuccess()
        val paymentData = view.getPresenterState().product

        if (paymentData != null) {
            // The default account is flatMapped into the transfer request; doFinally hides
            // progress on success and on error alike.
            accountRepository.getDefaultAccount()
                .flatMap(PostPaymentMapper(paymentData, this))
                .backgroundOnMain(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { throwable -> errorDispatcher.handleError(throwable) },
                    onSuccess = { transferResponse ->
                        if (transferResponse.confirmationRequired) {
                            // When the server needs confirmation, the OTP flow takes over and
                            // onOtpSuccess finishes the payment later.
                            view.showOtp(
                                commandId = transferResponse.commandId,
                                payload = transferResponse.payload,
                                contact = transferResponse.confirmationRecipient
                            )
                        } else {
                            // The operation id may be null and is stored as is before moving on.
                            view.getPresenterState().state["EXTRA_PAYMENT_ID"] = transferResponse.output?.operationId
                            view.showPaymentsLoading()
                        }
                    }
                ).addTo(disposables)
        }
        facebookAnalytics.logButtonClick(buttonName = "load_confirm")
    }

    /**
     * Builds the transfer from the default account: the account id goes in as productId, the
     * product supplies paymentGroup and code, and the presenter supplies totalAmount.
     */
    private class PostPaymentMapper constructor(
        private val model: PaymentProductModel,
        private val presenter: BuyLoadProductsPresenter
    ) : Mapper<AccountModel, Single<TransferResponse>> {
        override fun apply(accountModel: AccountModel): Single<TransferResponse> {
            // localNumber comes from showProduct or showPaymentResult; if it is null, number!!
            // throws inside flatMap, and RxJava routes that to onError and the errorDispatcher.
            val number = presenter.view.getPresenterState().localNumber

            return presenter.postPaymentUseCase.createTransfer(
                amount = presenter.totalAmount,
                paymentGroup = model.paymentGroup,
                productId = accountModel.id,
                serviceCode = model.code,
                dynamicFields = mapOf(Pair("mobileNo", number!!))
            )
        }
    }

    override fun showDone() {
        view.showRetry()
    }

    /**
     * Gives BaseOtpPresenter the same view for its OTP handling.
     */
    override val baseView: BaseOtpView
        get() = view

    /**
     * Starts three independent requests, so results can arrive in any order; the list index
     * decides which view method gets each result.
     */
    private fun fetchAllProducts() {
        val networkName = view.getPresenterState().networkModel?.productGroup

        // 0: regular top-up, 1: promo top-up, 2: e-pins
        val singleList = listOf(
            getPaymentProductsUseCase.get("TOP_UP", networkName?.regular),
            getPaymentProductsUseCase.get("TOP_UP", networkName?.promos),
            getPaymentProductsUseCase.get("EPIN", null)
        )

        // Each request shows and hides progress on its own and reports errors through a plain
        // ErrorDispatcher, not the overridden one above.
        singleList.forEachIndexed { index, paymentProductSingle ->
            paymentProductSingle
                .backgroundOnMain(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { throwable -> ErrorDispatcher(view).handleError(throwable) },
                    onSuccess = { list ->
                        when (index) {
                            0 -> view.showBillers(list)

                            1 -> {
                                val network = view.getPresenterState().networkModel
                                // Promos are skipped, and only the keyboard is hidden, when the
                                // network has no promo group or the response list is empty.
                                if (network?.productGroup?.promos.isNullOrEmpty() || list.isEmpty()) {
                                    view.hideKeyboard()
                                } else {
                                    view.showProducts(list)
                                }
                            }

                            2 -> view.showFavourites(list)
                        }
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Shows the network logo if present, else initials from the network name (empty when the name
     * is null), then loads products.
     */
    override fun showStart() {
        view.showConfirmation()
        val network = view.getPresenterState().networkModel

        if (network?.logo != null) {
            view.showPosition(network.logo!!)
        } else {
            val categoryName = network?.name

            view.showCategory(categoryName?.initials()?.toString().orEmpty())
        }

        fetchAllProducts()
    }

    /**
     * Cancels every pending request started by this presenter.
     */
    override fun hideStart() {
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // Parses the OTP result text as a TransferResponse with a new parser; a null response
        // stores a null payment id.
        val response: TransferResponse? = JsonParser().fromJson(otpResult.text, TransferResponse::class.java)
        view.getPresenterState().state["EXTRA_PAYMENT_ID"] = response?.output?.operationId
        view.showPaymentsLoading()
    }

    override fun showProduct(model: PaymentProductModel) {
        // A number failing the phone-format rule shows the empty state and sends no request; the
        // field tap is logged in both cases.
        validateData {
            // A null mobileNumber throws here, before validation runs.
            validate(view.getPresenterState().mobileNumber!!) {
                withRules(StringPhoneNumberFormat.instance)
            }

            onFailure { view.showEmptyState() }
            onSuccess {
                // The mapper yields a pair of provider and fees. The success handler saves the
                // provider details, recomputes totalAmount and stores a copy of the product with
                // that total and its formatted text. It then opens the details screen using the
                // stored values.
                accountRepository.getDefaultAccount()
                    .flatMap(ProductClickedZipMapper(this@BuyLoadProductsPresenter, model))
                    .backgroundOnMain(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(
                        onError = { throwable -> errorDispatcher.handleError(throwable) },
                        onSuccess = { result ->
                            val provider = result.first
                            val fees = result.second

                            view.getPresenterState().state["EXTRA_MOBILE_NUMBER"] = view.getPresenterState().mobileNumber!!
                            view.getPresenterState().localNumber = provider.localFormat
                            view.getPresenterState().state["EXTRA_CARRIER"] = provider.name
                            view.getPresenterState().state["EXTRA_BRAND"] = provider.brand

                            totalAmount = model.amount + fees.bankCharge + fees.serviceCharge

                            view.getPresenterState().state["EXTRA_PRODUCT"] = model.copy(
                                amount = totalAmount,
                                formattedAmount = currencyFormatter.formatCurrency(totalAmount)
                            )

                            view.openPaymentDetails(
                                mobileNumber = view.getPresenterState().mobileNumber!!,
                                networkMapModel = view.getPresenterState().networkModel!!,
                                product = view.getPresenterState().product!!
                            )
                        }
                    ).addTo(disposables)
            }
        }

        facebookAnalytics.logFieldTapped(fieldName = "load_product")
    }

    /**
     * Takes the contact's first number; a null or empty list throws. substring(1) drops the first
     * character for the title, so "09171234567" shows as "9171234567". Products are then reloaded.
     */
    override fun showPaymentResult(model: ContactModel) {
        view.getPresenterState().localNumber = model.mobileNumbers!!.first()
        view.getPresenterState().localNumber?.let {
            val mobileNumber = it.substring(1)
            view.showPaymentTitle(value = mobileNumber)
        }

        fetchAllProducts()
    }
}
