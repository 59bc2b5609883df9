package com.jalmevex.mobile.ui.insurance.additionaldetails

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.PaymentIntervalType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.uicomponents.validation.StringLengthBetween
import com.jalmevex.uicomponents.validation.StringNotBlank
import unnamed.Single
import io.reactivex.disposables.CompositeDisposable
import unnamed.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AdditionalDetailsContract
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.FacebookAnalyticsLogger
import unnamed.GetInsuranceBeneficiaryTypes
import unnamed.GetOccupationTypes
import unnamed.InsuranceDetailsView
import unnamed.JsonParser
import unnamed.OtpResult
import unnamed.PayInsuranceUseCase
import unnamed.RxSchedulers
import unnamed.showOtpVerification
import unnamed.uiAsync
import unnamed.validateForm

class AdditionalDetailsPresenter(
    val view: InsuranceDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getBeneficiariesUseCase: GetInsuranceBeneficiaryTypes,
    private val getOccupationsUseCase: GetOccupationTypes,
    private val payInsuranceUseCase: PayInsuranceUseCase,
    private val facebookAnalytics: FacebookAnalyticsLogger
) : BasePresenter(view), AdditionalDetailsContract {

    /**
     * Once dispose() has run, adding a new subscription here disposes it straight away, so later
     * calls start no work.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun getView(): BaseView = view

    override fun fetchDictionaries() {
        // zip emits only when both dictionary requests succeed. If either fails, onError gets that
        // error and neither list is shown.
        Single.zip(
            getBeneficiariesUseCase.getInsuranceBeneficiaryTypes(),
            getOccupationsUseCase.getOccupationTypes(),
            BiFunction { beneficiaries: List<DictionaryModel>, occupations: List<DictionaryModel> ->
                Pair(beneficiaries, occupations)
            }
        )
            .uiAsync(rxSchedulers)
            .doOnSuccess { view.showFieldsProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onSuccess = { (beneficiaries, occupations) ->
                    view.showDependentList(beneficiaries.map { CriteriaFilter(it.id, it.value, it) })
                    view.showOccupations(occupations.map { CriteriaFilter(it.id, it.value, it) })
                },
                onError = { errorDispatcher.handleError(it) }
            ).addTo(disposables)

        // This runs right after subscribing, before the dictionaries arrive, so the empty state
        // and payment types appear regardless of the fetch result.
        if (view.detailsView.insuranceModel?.hasMultipleSubscriptionSelection == true)
            view.showEmptyState()

        view.showPaymentTypes()
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP result text is parsed as a PayInsuranceResponse, and operationId must be present
        // to show the result.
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
        validateForm {
            fieldIfValid(view.detailsView.address) {
                rules(StringNotBlank) {
                    onInvalid { view.showProgress() }
                }
            }
            fieldIfValid(view.detailsView.mobile) {
                // The mobile value must be 1 to 150 characters long, so an empty string fails.
                rules(StringLengthBetween(1, 150)) {
                    onInvalid {
                        view.setProgressStep(
                            1,
                            150
                        )
                    }
                }
            }
            fieldIfValid(view.detailsView.relation) {
                rules(StringNotBlank) {
                    onInvalid { view.showConfirmation() }
                }
            }
            onSuccess {
                if (view.detailsView.insuranceModel?.hasMultipleSubscriptionSelection == true)
                    view.showSuccess()
                else {
                    // With a single subscription there is no interval choice, so the payment type
                    // is fixed to ONE_TIME before the details show.
                    view.detailsView.paymentType = InsurancePaymentType.ONE_TIME
                    view.showDetails(view.detailsView.insuranceModel!!)
                }
            }
        }
    }


    /**
     * The interval is always sent as ONE_TIME, whatever detailsView.paymentType holds. The balance
     * refresh runs on every success, with or without OTP, before the response is handled.
     * doFinally hides progress on both success and error.
     */
    override fun makePayment() {
        view.detailsView.insuranceModel!!.run {
            payInsuranceUseCase.run(
                id = id,
                contactAddress = view.detailsView.address,
                contactMobile = view.detailsView.mobile,
                relation = view.detailsView.relation,
                paymentIntervalType = PaymentIntervalType.ONE_TIME.name
            )
        }.uiAsync(rxSchedulers)
            .doOnSuccess { view.refreshBalance() }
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
                        // With no confirmation required, the payment is already complete. When
                        // confirmation is required, the result arrives later through onOtpSuccess
                        // instead.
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

        // This is logged when the request starts, not when it succeeds.
        facebookAnalytics.logButtonClick("insurance_confirm")
    }

    override fun onBeneficiarySelected(name: String) {
        view.detailsView.beneficiary = name
        view.showSummary()
    }

    override fun onRelationshipSelected(relationship: DictionaryModel?) {
        // A null selection stores an empty string, which fails the StringNotBlank check on submit.
        view.detailsView.relation = relationship?.value ?: ""
        view.hideRelationshipPicker()
        facebookAnalytics.logFieldTapped("insurance_relationship")
    }

    override fun onOccupationSelected(occupation: String?) {
        view.detailsView.occupation = occupation ?: ""
        view.hideOccupationPicker()
        facebookAnalytics.logFieldTapped("insurance_occupation")
    }
}
