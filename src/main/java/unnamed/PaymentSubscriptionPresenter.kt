/*
 * Drives the insurance payment subscription screen and keeps every selection on view.router, which
 * is the state shared with the screen. updatePremiumDisplay fills a monthly default and shows both
 * premiums, onPaymentTypeChanged records a new interval, and submitPayment sends the purchase
 * through one of three use cases, chosen by provider and by whether the buyer pays on someone's
 * behalf. Each request runs through applySchedulers, is added to disposables and reports to
 * handler classes that receive this presenter. After the OTP step, onOtpSuccess parses the payment
 * response, stores refund and next payment data on the router and opens the insurance details.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuyMalayanInsuranceForSelfErrorHandler
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuyMalayanInsuranceForSelfResponseHandler
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuyMalayanInsuranceOnBehalfOfErrorHandler
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuyMalayanInsuranceOnBehalfOfResponseHandler
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuySunlifeInsuranceForSelfErrorHandler
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.BuySunlifeInsuranceForSelfResponseHandler

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.insurance.AddressOwnership
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.InsuranceProviders
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.insurance.BeneficiaryDetails
import com.jalmevex.networkingmodel.insurance.InsuranceAddress
import com.jalmevex.networkingmodel.insurance.InsuranceOnBehalfOfDetails
import com.jalmevex.networkingmodel.insurance.LifeInsuranceDependentRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * payInsuranceOnBehalfOfUseCase and payInsuranceUseCase serve the non-SUNLIFE paths,
 * payLifeLifeInsuranceUseCase the SUNLIFE path; currencyFormatter formats every amount shown.
 */
class PaymentSubscriptionPresenter(view: PaymentSubscriptionView,
                                   private val rxSchedulers: RxSchedulers,
                                   private val currencyFormatter: CurrencyFormatter,
                                   private val payInsuranceOnBehalfOfUseCase: InsurancePaymentUseCase,
                                   private val payInsuranceUseCase: PayInsuranceUseCase,
                                   private val payLifeLifeInsuranceUseCase: PayLifeInsuranceUseCase) : BaseOtpPresenter(view), PaymentSubscriptionContract {
    val view: PaymentSubscriptionView = view
    private val disposables: CompositeDisposable = CompositeDisposable()
    val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    /**
     * Hands BaseOtpPresenter the same view this presenter drives.
     */
    override val baseView get() = view

    override fun onModelSelected(model: InsuranceDetailsModel) {
        with(view) {
            // Throws NullPointerException when no interval is set yet; updatePremiumDisplay fills
            // MONTHLY, so it must run first.
            showPaymentConfirmation(model, router.insurancePaymentType ?: throw NullPointerException())
        }
    }

    /**
     * Buys a plan from any provider other than SUNLIFE; the plan id and interval must be set on
     * the router or the !! operators throw NullPointerException.
     */
    private fun buyMalayanInsurance() {
        with(view.router) {
            // For an on-behalf-of purchase the buyer's details and address go into
            // InsuranceOnBehalfOfDetails, with ownership always OWNED and type always PRESENT
            // whatever the stored address holds; the birth date is sent as an ISO date string.
            if (onBehalfOf) {
                // RefreshOnEventConsumer runs at subscription and RunnableTask in doFinally, that
                // is after success, error or disposal.
                disposables += payInsuranceOnBehalfOfUseCase.payInsuranceOnBehalfOf(insuranceModel?.id!!, beneficiary, relation, with(address) {
                    InsuranceOnBehalfOfDetails(address = InsuranceAddress(id = id,
                            regionId = regionId,
                            barangay = barangay,
                            city = city,
                            province = province,
                            street = street,
                            postalCode = postalCode,
                            ownership = AddressOwnership.OWNED.name,
                            type = AddressType.PRESENT.name),
                            birthDate = birthDate.toIsoDateString(),
                            email = email,
                            firstName = firstName,
                            middleName = middleName,
                            lastName = lastName,
                            mobileNo = mobile,
                            occupation = occupation)
                },
                        insurancePaymentType!!.name)
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe(RefreshOnEventConsumer(this@PaymentSubscriptionPresenter))
                        .doFinally(RunnableTask(this@PaymentSubscriptionPresenter))
                        .subscribeBy(onSuccess = BuyMalayanInsuranceOnBehalfOfResponseHandler(this@PaymentSubscriptionPresenter),
                                onError = BuyMalayanInsuranceOnBehalfOfErrorHandler(this@PaymentSubscriptionPresenter))
            } else {
                // A self purchase sends occupation, beneficiary and relation as they are; this
                // path alone runs ResendPinTask in doFinally instead of RunnableTask.
                disposables += payInsuranceUseCase.payInsurance(insuranceModel?.id!!, occupation, beneficiary, relation, insurancePaymentType!!.name).applySchedulers(rxSchedulers)
                        .doOnSubscribe(RefreshOnEventConsumer(this@PaymentSubscriptionPresenter))
                        .doFinally(ResendPinTask(this@PaymentSubscriptionPresenter))
                        .subscribeBy(onSuccess = BuyMalayanInsuranceForSelfResponseHandler(this@PaymentSubscriptionPresenter),
                                onError = BuyMalayanInsuranceForSelfErrorHandler(this@PaymentSubscriptionPresenter))
            }
        }

    }

    /**
     * Buys a SUNLIFE plan; besides plan id and interval, gender and civilStatus must be set or !!
     * throws NullPointerException.
     */
    private fun buySunlifeInsurance() {
        with(view.router) {
            // Example: two stored dependents become two LifeInsuranceDependentRequest items with
            // ISO birth dates, while zero dependents send null, not an empty list.
            val dependentList = if (dependents.isNotEmpty()) {
                dependents.map { model ->
                    with(model) {
                        LifeInsuranceDependentRequest(
                                birthDate = model.birthDate.toIsoDateString(),
                                firstName = firstName,
                                gender = gender,
                                lastName = lastName,
                                middleName = middleName,
                                relationship = relationship
                        )
                    }
                }
            } else {
                null
            }
            // The beneficiary block carries the router's own name, birth date and gender with
            // relation as its relationship, and civil status is sent by its code.
            disposables += payLifeLifeInsuranceUseCase.run(planId = insuranceModel?.id!!,
                    paymentInterval = insurancePaymentType!!.name,
                    beneficiaryDetails = BeneficiaryDetails(
                            birthDate = birthDate.toIsoDateString(),
                            firstName = firstName,
                            gender = gender!!,
                            lastName = lastName,
                            middleName = middleName,
                            relationship = relation
                    ),
                    civilStatusId = civilStatus!!.code,
                    lifeInsuranceDependentList = dependentList
            )
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(RefreshOnEventConsumer(this@PaymentSubscriptionPresenter))
                    .doFinally(RunnableTask(this@PaymentSubscriptionPresenter))
                    .subscribeBy(onSuccess = BuySunlifeInsuranceForSelfResponseHandler(this@PaymentSubscriptionPresenter),
                            onError = BuySunlifeInsuranceForSelfErrorHandler(this@PaymentSubscriptionPresenter))
        }

        //if user has dependent list, map it to its own dependent list wrapper
        //else dont map the dependent list
        //then reach the usecase
    }

    /**
     * Formats the plan's monthly and yearly premiums, using 0.0 when no plan is set, shows both,
     * then sets the step count.
     */
    override fun updatePremiumDisplay() {
        with(view.router) {
            // Keeps an interval already chosen and fills MONTHLY only when none is set, which
            // onModelSelected and the purchase paths need.
            insurancePaymentType = insurancePaymentType ?: InsurancePaymentType.MONTHLY
            val monthlyPayment = currencyFormatter.formatCurrency(insuranceModel?.monthlyPayment ?: 0.0)
            val yearlyPayment = currencyFormatter.formatCurrency(insuranceModel?.yearlyPayment ?: 0.0)

            view.showConfirmation(monthlyPayment, yearlyPayment)
            // Dependents or an on-behalf-of purchase add a step: such flows have 4 steps, others
            // 3.
            val steps = if (allowDependents || onBehalfOf) {
                4
            } else {
                3
            }
            view.setProgress(steps)
        }
    }

    override fun submitPayment() {
        // A null plan or provider also takes the else branch, where the !! on the plan id then
        // throws.
        when (view.router.insuranceModel?.provider) {
            InsuranceProviders.SUNLIFE -> buySunlifeInsurance()
            else -> buyMalayanInsurance()
        }
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // Gson returns null for empty JSON, and a missing output or operationId then throws
        // NullPointerException at the !! below.
        val paymentResponse = Gson().fromJson(otpResult.response, PayInsuranceResponse::class.java)
        val output = paymentResponse?.output
        val operationId = output?.operationId!!
        with(view.router) {
            // Refund flag, cool-off period and next payment amount and date are written to the
            // router before showInsuranceDetails is called.
            isRefundable = output!!.refundable
            coolOffPeriod = output.coolOffPeriod
            nextPaymentAmount = output.providerAttributes.PAYMENT_AMOUNT
            nextPaymentDate = output.providerAttributes.NEXT_PAYMENT_DATE
            view.showInsuranceDetails(insuranceModel!!, operationId)
        }
    }

    /**
     * Does nothing unless both the plan and its termsSite are present; the site is passed to
     * showMessage.
     */
    override fun openTermsSite() {
        val model = view.router.insuranceModel
        if (model != null) {
            val termsSite = model.termsSite
            if (termsSite != null) {
                view.showMessage(termsSite)
            }
        }
    }

    /**
     * Stores the chosen interval, which later purchases send by its name, and passes the formatted
     * amount with it to showPaymentTypeError.
     */
    override fun onPaymentTypeChanged(amount: Double, insurancePaymentType: InsurancePaymentType) {
        with(view.router) {
            this.insurancePaymentType = insurancePaymentType
            view.showPaymentTypeError(currencyFormatter.formatCurrency(amount), insurancePaymentType)
        }

    }

    companion object {
        /**
         * Module-internal helper that opens the insurance details for operationId; throws
         * NullPointerException when the router holds no plan.
         */
        internal fun showPaymentReceipt(presenter: PaymentSubscriptionPresenter, operationId: Long) {
            with(presenter) {
                with(this.view) {
                    with(router) {
                        showInsuranceDetails(insuranceModel ?: throw NullPointerException(), operationId)
                    }
                }
            }
        }
    }
}
