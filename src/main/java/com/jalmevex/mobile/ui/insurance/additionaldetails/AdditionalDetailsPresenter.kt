/*
 * Drives the insurance additional-details form: it loads two dictionary lists, records the user's
 * relation, beneficiary and occupation choices on view.detailsView, validates them on submit and
 * then starts the payment. The selection callbacks write those detailsView fields, while
 * submitClicked and makePayment read them. A payment either finishes at once or goes through OTP
 * verification, whose result comes back through onOtpSuccess. Both network requests are added to
 * disposables, which dispose clears.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.PaymentIntervalType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AdditionalDetailsContract
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.FacebookAnalyticsLogger
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.InsuranceOccupationSource
import unnamed.InsuranceDetailsView
import unnamed.JsonParser
import unnamed.OtpResult
import unnamed.PayInsuranceUseCase
import unnamed.RxSchedulers
import unnamed.showOtpVerification
import unnamed.applySchedulers
import unnamed.validateForm

class AdditionalDetailsPresenter(
    val view: InsuranceDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getBeneficiariesUseCase: InsuranceBeneficiaryTypeSource,
    private val getOccupationsUseCase: InsuranceOccupationSource,
    private val payInsuranceUseCase: PayInsuranceUseCase,
    private val facebookAnalytics: FacebookAnalyticsLogger
) : BasePresenter(view), AdditionalDetailsContract {

    /**
     * dispose() only clears it, so a later fetch, after a login refresh or a new view, still runs.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both requests send their onError through this one dispatcher, which is built on the same
     * view.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Returns the same view instance that was passed to BasePresenter.
     */
    override fun getView(): BaseView = view

    override fun fetchDictionaries() {
        // zip emits only after both sources succeed. If either one fails, onError runs once and
        // neither list is shown. doFinally hides the progress in both cases.
        Single.zip(
            getBeneficiariesUseCase.getInsuranceBeneficiaryTypes(),
            getOccupationsUseCase.occupationTypes,
            BiFunction { beneficiaries: List<DictionaryModel>, occupations: List<DictionaryModel> ->
                Pair(beneficiaries, occupations)
            }
        )
            .applySchedulers(rxSchedulers)
            .doOnSuccess { view.showTermsDialog() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { (beneficiaries, occupations) ->
                    view.showDependentList(beneficiaries.map { CriteriaFilter(it.id, it.value, it) })
                    view.showBeneficiaries(occupations.map { CriteriaFilter(it.id, it.value, it) })
                },
                onError = { errorDispatcher.handleError(it) }
            ).addTo(disposables)

        // This runs right after the subscription is set up, whether or not the lists ever load.
        if (view.detailsView.insuranceModel?.hasMultipleSubscriptionSelection == true)
            view.showEmptyState()
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP result text holds the payment response as JSON. The fields read from it match
        // the no-confirmation branch in makePayment.
        val response = JsonParser().fromJson(otpResult.text, PayInsuranceResponse::class.java)
        val operationId = response?.output?.operationId!!
        view.detailsView.nextPaymentAmount = response?.output?.providerAttributes?.PAYMENT_AMOUNT
        view.detailsView.nextPaymentDate = response?.output?.providerAttributes?.NEXT_PAYMENT_DATE
        view.showPaymentResult(view.detailsView.insuranceModel!!, operationId)
    }

    override fun onCancel() {
        view.showOtpScreen()
    }

    override fun submitClicked() {
        // The relation, beneficiary and occupation values checked here come from the selection
        // callbacks below.
        validateForm {
            fieldIfValid(view.detailsView.relation) {
                rules(StringNotBlank) {
                    onInvalid { view.showProgress() }
                }
            }
            fieldIfValid(view.detailsView.beneficiary) {
                // The beneficiary's name must be 1 to 150 characters long, so an empty string fails.
                rules(StringLengthBetween(1, 150)) {
                    onInvalid {
                        view.setProgressStep(
                            1,
                            150
                        )
                    }
                }
            }
            fieldIfValid(view.detailsView.occupation) {
                rules(StringNotBlank) {
                    onInvalid { view.showConfirmation() }
                }
            }
            onSuccess {
                // Models that allow multiple subscriptions go to showSuccess. Otherwise the
                // payment type is fixed to ONE_TIME before the details are shown.
                if (view.detailsView.insuranceModel?.hasMultipleSubscriptionSelection == true)
                    view.showSuccess()
                else {
                    view.detailsView.insurancePaymentType = InsurancePaymentType.ONE_TIME
                    view.showDetails(view.detailsView.insuranceModel!!)
                }
            }
        }
    }


    /**
     * The three form fields are read as they stand at call time. insuranceModel must be non-null,
     * or the `!!` throws before any request is made.
     */
    override fun makePayment() {
        view.detailsView.insuranceModel!!.run {
            payInsuranceUseCase.payInsurance(
                id,
                view.detailsView.occupation,
                view.detailsView.beneficiary,
                view.detailsView.relation,
                PaymentIntervalType.ONE_TIME.name
            )
        }.applySchedulers(rxSchedulers)
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    if (response.confirmationRequired)
                        view.showOtpVerification(
                            commandId = response.commandId,
                            pin = response.payload,
                            phone = response.confirmationRecipient
                        )
                    else {
                        // When no confirmation is needed, this stores the same next-payment fields
                        // that onOtpSuccess stores, then shows the result.
                        view.detailsView.nextPaymentAmount =
                            response.output?.providerAttributes?.PAYMENT_AMOUNT
                        view.detailsView.nextPaymentDate =
                            response.output?.providerAttributes?.NEXT_PAYMENT_DATE
                        view.showPaymentResult(
                            view.detailsView.insuranceModel!!,
                            response.output!!.operationId
                        )
                    }
                },
                onError = { errorDispatcher.handleError(it) }
            ).addTo(disposables)

        // This is logged as soon as the request is set up, before any response arrives and
        // whatever its outcome.
        facebookAnalytics.logButtonClick("insurance_confirm")
    }

    override fun onBeneficiarySelected(name: String) {
        // The name is stored unchanged. Its length is checked only when submitClicked runs.
        view.detailsView.beneficiary = name
        view.showSummary()
    }

    override fun onRelationshipSelected(relationship: DictionaryModel?) {
        // A null selection stores an empty string, which the StringNotBlank rule in submitClicked
        // then rejects.
        view.detailsView.relation = relationship?.value ?: ""
        view.clearRelationshipError()
        facebookAnalytics.logFieldTapped("insurance_relationship")
    }

    override fun onOccupationSelected(occupation: String?) {
        // This follows the same rule as the relation field: null becomes an empty string, so
        // validation fails until a value is picked.
        view.detailsView.occupation = occupation ?: ""
        view.clearOccupationError()
        facebookAnalytics.logFieldTapped("insurance_occupation")
    }
}
