/*
 * Runs the beneficiary step of an insurance purchase made on someone else's behalf. It writes the
 * chosen beneficiary and relation into view.applicationData, loads the beneficiary types for a
 * picker, validates both fields, and sends a one-time payment. That payment either opens OTP
 * verification, whose result comes back through onOtpSuccess, or goes straight to the insurance
 * details. Every method reads or writes the shared view.applicationData, and both network calls
 * add their subscriptions to disposables, which dispose clears.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.insurance.AddressOwnership
import com.jalmevex.mobile.domain.insurance.PaymentIntervalType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.insurance.InsuranceAddress
import com.jalmevex.networkingmodel.insurance.InsuranceOnBehalfOfDetails
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.uicomponents.validation.StringNotBlank

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import unnamed.BaseOtpPresenter
import unnamed.BeneficiaryInfoContract
import unnamed.BeneficiaryInfoResultConsumer
import unnamed.BeneficiaryInfoRunnable
import unnamed.CriteriaFilter
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.BeneficiaryInfoView
import unnamed.showOtpVerification
import unnamed.InsurancePaymentUseCase
import unnamed.JsonParser
import unnamed.RxSchedulers
import unnamed.ValueBundle
import unnamed.BaseView
import unnamed.applySchedulers
import unnamed.validate
import unnamed.plusAssign
import unnamed.toIsoDateString

class BeneficiaryInfoPresenter(val view: BeneficiaryInfoView,
                               private val rxSchedulers: RxSchedulers,
                               private val getBeneficiariesUseCase: InsuranceBeneficiaryTypeSource,
                               private val payInsuranceOnBehalfOfUseCase: InsurancePaymentUseCase) : BaseOtpPresenter(view), BeneficiaryInfoContract {

    /**
     * Holds the payment and beneficiary-type subscriptions; clear disposes them and leaves the
     * container usable, so a later fetch or payment can still be added.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives the error of either request through the subscribeBy onError lambdas.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onBeneficiaryChanged(name: String) {
        view.applicationData.beneficiary = name
        view.showDismissDialog()
    }

    override fun onRelationChanged(relation: String) {
        view.applicationData.relation = relation
        view.showError()
    }

    /**
     * Both getView and baseView return the same view, so BaseOtpPresenter and the contract see one
     * object.
     */
    override fun getView(): BaseView {
        return view
    }

    override val baseView get() = view

    override fun makePayment() {
        // Needs insuranceModel to be set, because its id is read with !! and a null model throws
        // before any request starts.
        disposables += payInsuranceOnBehalfOfUseCase
                .payInsuranceOnBehalfOf(view.applicationData.insuranceModel?.id!!,
                                        view.applicationData.beneficiary,
                                        view.applicationData.relation,
                                        InsuranceOnBehalfOfDetails(view.applicationData.address.run {
                                            // The run block reads the fields of
                                            // applicationData.address as its receiver, but
                                            // ownership and type are fixed to OWNED and PRESENT
                                            // whatever that address holds.
                                            InsuranceAddress(id, regionId, barangay, city, postalCode, province, street, ownership = AddressOwnership.OWNED.name, type = AddressType.PRESENT.name)
                                        }, view.applicationData.birthDate.toIsoDateString(), view.applicationData.email, view.applicationData.firstName,
                                            view.applicationData.middleName, view.applicationData.lastName, view.applicationData.mobile, view.applicationData.occupation),
                                        PaymentIntervalType.ONE_TIME.name)
                .applySchedulers(rxSchedulers)
                .doOnSuccess(BeneficiaryInfoResultConsumer(this))
                .doFinally(BeneficiaryInfoRunnable(this))
                .subscribeBy({ errorDispatcher.handleError(it) }, { response ->
                    if (response.confirmationRequired) {
                        // The payment is not finished here: commandId, payload and recipient go to
                        // the OTP flow, which completes through onOtpSuccess.
                        view.showOtpVerification(response.commandId,
                                           response.payload,
                                           response.confirmationRecipient)
                    } else {
                        // The safe calls leave amount and date null when output or
                        // providerAttributes is missing, yet the !! on output below still throws
                        // in that case.
                        view.applicationData.nextPaymentAmount = response.output?.providerAttributes?.PAYMENT_AMOUNT
                        view.applicationData.nextPaymentDate = response.output?.providerAttributes?.NEXT_PAYMENT_DATE

                        view.showInsuranceDetails(view.applicationData.insuranceModel!!, response.output!!.operationId)
                    }
                })
    }

    override fun dispose() {
        // Pending requests are cancelled, so their success or error lambdas never reach the view.
        disposables.clear()
    }

    override fun fetchBeneficiaries() {
        // Each returned type becomes a CriteriaFilter that keeps its id, its value and the
        // original item for later lookup.
        disposables += getBeneficiariesUseCase
            .getInsuranceBeneficiaryTypes()
            .applySchedulers(rxSchedulers)
            .doOnSuccess(BeneficiaryInfoResultConsumer(this))
            .doFinally(BeneficiaryInfoRunnable(this))
            .subscribeBy({ errorDispatcher.handleError(it) }, { occupations ->
                view.showPlans(occupations.map { CriteriaFilter(it.id, it.value, it) })
            })
        // One more step in the progress indicator when a subscription still has to be chosen
        val offset = if (view.applicationData.insuranceModel?.hasMultipleSubscriptionSelection == true) { 5 } else { 4 }
        // Example: a model with hasMultipleSubscriptionSelection true gives 5; false or a null
        // model gives 4.
        view.setProgress(offset)
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // The OTP text is parsed as a PayInsuranceResponse, and the cast chain lets a null parse
        // result become a null response instead of failing.
        val response = JsonParser().fromJson(otpResult.text, PayInsuranceResponse::class.java) as BaseCommandResponse? as PayInsuranceResponse?
        val output = response?.output
        // Throws when the response or its output is null; after this line output is known
        // non-null, so providerAttributes is read without safe calls.
        val operationId = output?.operationId!!
        view.applicationData.nextPaymentAmount = output.providerAttributes.PAYMENT_AMOUNT
        view.applicationData.nextPaymentDate = output.providerAttributes.NEXT_PAYMENT_DATE

        view.showInsuranceDetails(view.applicationData.insuranceModel!!, operationId)
    }

    override fun onNextClicked() {
        // A blank beneficiary or a blank relation each triggers its own onInvalid callback.
        validate {
            field(view.applicationData.beneficiary) {
                rules(StringNotBlank) { onInvalid { view.showRetry() } }
            }

            field(view.applicationData.relation) {
                rules(StringNotBlank) { onInvalid { view.showConfirmation() } }
            }

            onValid {
                // A null insuranceModel fails the == true check and takes the else branch, where
                // the !! then throws.
                if (view.applicationData.insuranceModel?.hasMultipleSubscriptionSelection == true) {
                    view.hideProgress()
                } else {
                    view.showInsuranceSummary(view.applicationData.insuranceModel!!)
                }
            }
        }
    }
}
