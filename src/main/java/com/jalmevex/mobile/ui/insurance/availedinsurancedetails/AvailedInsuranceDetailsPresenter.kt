/*
 * Drives the availed-insurance details screen: it loads a product's details, lays out dates and
 * buttons, and runs a cancel request. submitInsurance must be called first, because it stores both
 * ids and starts the request whose result fills model. hideProgress and close read model, so they
 * only work after that request has succeeded. showSuccess cancels using the stored id. Every
 * request is added to one CompositeDisposable, which showProgress clears.
 */
package com.jalmevex.mobile.ui.insurance.availedinsurancedetails

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates
import unnamed.BasePresenter
import unnamed.CurrencyFormatter
import unnamed.GetInsuranceProductDetailsUseCase
import unnamed.AvailedInsuranceDetailsView
import unnamed.InsuranceFormView
import unnamed.InsuranceProductUseCase
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.formatDate
import unnamed.showConfirmation

class AvailedInsuranceDetailsPresenter(
        @get:JvmName("viewValue") val view: AvailedInsuranceDetailsView,
        private val rxSchedulers: RxSchedulers,
        private val getInsuranceProductDetailsUseCase: GetInsuranceProductDetailsUseCase,
        private val currencyFormatter: CurrencyFormatter,
        private val cancelInsuranceUseCase: InsuranceProductUseCase
) : BasePresenter(view),
        InsuranceFormView {
    /**
     * Assigned only in the details request's success callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: InsuranceDetailsModel
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * Both ids throw IllegalStateException if read before submitInsurance assigns them.
     */
    private var productId by Delegates.notNull<Long>()
    private var id by Delegates.notNull<Long>()

    override fun getView() = view

    /**
     * Cancels the running requests; the container stays usable, so a reload after a login refresh
     * or a new view delivers.
     */
    override fun showProgress() { disposables.clear() }

    override fun onOtpSuccess(otpResult: OtpResult) { view.showCancelDialog() }

    override fun showSuccess() {
        // Details stay hidden while the request runs and reappear on success or error. If the
        // response requires confirmation, its command id, payload and recipient go to the
        // confirmation flow; otherwise the cancel dialog opens directly.
        disposables += cancelInsuranceUseCase.addonsService.cancelInsuranceOperation(id)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.hideDetails() }
                .doFinally { view.showDetails() }
                .subscribeBy(
                        onError = { errorDispatcher.handleError(it) },
                        onSuccess = { if(it.confirmationRequired) view.showConfirmation(it.commandId, it.payload, it.confirmationRecipient) else view.showCancelDialog() }
                )
    }

    override fun hideProgress() {
        // Only the two listed providers get a provider link; any other value leaves the view
        // unchanged.
        when (model.provider) {
            InsuranceProviders.SUNLIFE -> view.showProvider(
                    "https://www.sunlifegrepa.com/home/about-us/our-business-units/affinity-marketing/")
            InsuranceProviders.MALAYAN -> view.showProvider(
                    "https://malayanonline.com/makeaclaim")

            else ->  {}
        }
    }

    override fun showError() { view.hideProgress() }


    override fun close() {
        // A null termsSite shows nothing.
        model.termsSite?.let { view.showPolicyNumber(it) }
    }

    override fun submitInsurance(productId: Long,
                                 id: Long,
                                 nextPaymentDate : String?,
                                 amount : String?,
                                 paymentInterval: InsurancePaymentType,
                                 isPurchasable: Boolean,
                                 isError: Boolean) {
        this.productId = productId
        this.id = id

        // The request is asynchronous, so the date and button steps below run before model is set
        // and must not depend on it.
        disposables += getInsuranceProductDetailsUseCase.addonsService.getInsuranceProductDetails(this.productId)
                .map(getInsuranceProductDetailsUseCase.insuranceDetailsMapper)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.hideDetails() }
                .doFinally { view.showDetails() }
                .subscribeBy(
                        onError = { errorDispatcher.handleError(it) },
                        onSuccess = {
                            model = it
                            view.showInsuranceDetails(it)
                        }
                )

        // For monthly or yearly plans, amount and nextPaymentDate must be non-null and amount
        // numeric, or these lines throw. For example, amount "1500" is parsed to 1500.0 before
        // formatting.
        if (paymentInterval == InsurancePaymentType.MONTHLY || paymentInterval == InsurancePaymentType.YEARLY) {
            val newAmount = currencyFormatter.formatCurrency(amount!!.toDouble())
            val newPaymentDate = nextPaymentDate!!.formatDate()
            view.showDates(newAmount, newPaymentDate)
        }

        if (isPurchasable && !isError) { view.showPurchaseButton() }

        // The error state wins over purchasability: the purchase button is hidden, and the claims
        // section and retry are shown instead.
        if (isError) {
            view.hidePurchaseButton()
            view.showClaimsSection()
            view.showRetry()
        }

        view.showProgress()
    }
}
