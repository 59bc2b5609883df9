package com.jalmevex.mobile.ui.remittance.receiverinfo

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.remittance.ProcessRemittanceRequest
import com.jalmevex.networkingmodel.remittance.ProcessRemittanceResponse
import com.jalmevex.networkingmodel.remittance.ProviderInput
import com.jalmevex.networkingmodel.remittance.RemittanceInput
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDate
import unnamed.BaseOtpPresenter
import unnamed.BaseView
import unnamed.CommandResponseParser
import unnamed.CriteriaFilter
import unnamed.CustomerDetailsRepository
import unnamed.DocumentDictionaryMapper
import unnamed.DocumentModelLocal
import unnamed.GetDocumentsUseCase
import unnamed.GetDynamicDictionariesForPerahubUseCase
import unnamed.OtpResult
import unnamed.ProcessRemittanceUseCase
import unnamed.ReceiverInformationPresenterContract
import unnamed.ReceiverInformationView
import unnamed.RxSchedulers
import unnamed.SelectableItem
import unnamed.applySchedulers
import unnamed.requestConfirmation
import unnamed.toIsoDateString
import unnamed.validateForm

class ReceiverInformationPresenter(
        private val view: ReceiverInformationView,
        private val rxSchedulers: RxSchedulers,
        private val processRemittanceUseCase: ProcessRemittanceUseCase,
        private val getDynamicDictionariesForPerahubUseCase: GetDynamicDictionariesForPerahubUseCase,
        private val getDocuments: GetDocumentsUseCase,
        private val detailsRepository: CustomerDetailsRepository
) : BaseOtpPresenter(view), ReceiverInformationPresenterContract {

    companion object {
        /**
         * Passes only for a date strictly before today by the device clock, so today's date fails,
         * and so does null.
         */
        object DateInPast : CriteriaFilter<LocalDate?>({ it?.isBefore(LocalDate.now()) ?: false })
    }

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onOccupationChanged(value: String?) {
        view.clearOccupationError()
        view.model.occupation = value
    }

    override fun onRelationshipChanged(value: String?) {
        view.onLoanTypeSelected()
        view.model.relationship = value
    }

    override fun getPresenterView(): BaseView = view

    /**
     * When the parsed response or its output is null, the model and view stay as they are.
     */
    override fun onOtpSuccess(otpResult: OtpResult) {
        val result = CommandResponseParser().parse(otpResult.responseJson, ProcessRemittanceResponse::class.java)
        result?.output?.let {
            view.model.amount = it.amount
            view.showNoLoans()
        }
    }

    override fun onEmployersNameChanged(value: String) {
        view.onViewAll()
        view.model.employersName = value
    }

    override fun onCountryOfBirthChanged(value: String?) {
        view.onBack()
        view.model.countryOfBirth = value
    }

    override fun onSubmitClicked() {
        validateForm {
            // Each field reports through its own error callback. employersName uses
            // StringNotBlank, not StringNotNullAndBlank like the others.
            validate(view.model.countryOfBirth) { rules(StringNotNullAndBlank) { onError { view.hideLoanDetailsLoading() } } }
            validate(view.model.purposeOfTransaction) { rules(StringNotNullAndBlank) { onError { view.onReload() } } }
            validate(view.model.occupation) { rules(StringNotNullAndBlank) { onError { view.showError() } } }
            validate(view.model.relationship) { rules(StringNotNullAndBlank) { onError { view.showRelationshipError() } } }
            validate(view.model.position) { rules(StringNotNullAndBlank) { onError { view.showFilters() } } }
            validate(view.model.employersName) { rules(StringNotBlank) { onError { view.hideProgressBar() } } }

            // The issuance date is only checked for document types that support it
            val documentType = view.model.documentTypeLocal
            // documentTypeLocal is nullable, so with no document type set the issuance date is
            // never validated.
            if (documentType?.issuanceDateSupported == true) {
                validate(view.model.documentIssuanceDate) { rules(DateInPast) { onError { view.showLoanDetailsLoading() } } }
            }

            // Runs only when every rule above passed, which is what the !! on the validated fields
            // below rely on. documentIssuanceDate is optional and goes out as an ISO string or
            // null.
            onValid {
                disposables.add(
                        processRemittanceUseCase.remittanceService.processRemittance(
                                ProcessRemittanceRequest(
                                        ProviderInput(
                                                countryOfBirth = view.model.countryOfBirth!!,
                                                employersName = view.model.employersName,
                                                occupation = view.model.occupation!!,
                                                position = view.model.position!!,
                                                purposeOfTransaction = view.model.purposeOfTransaction!!,
                                                documentIssuanceDate = view.model.documentIssuanceDate?.toIsoDateString(),
                                                relationship = view.model.relationship!!
                                        ),
                                        RemittanceInput(
                                                remittancePartnerId = view.model.remittancePartnerModel?.id!!,
                                                mtcn = view.model.mtcn
                                        )
                                )
                        )
                                .applySchedulers(rxSchedulers)
                                .doOnSubscribe { view.showProgress() }
                                .doFinally { view.hideProgress() }
                                .subscribeBy(
                                        onError = errorDispatcher::dispatchError,
                                        onSuccess = {
                                            if (it.confirmationRequired) {
                                                // The amount then comes back through onOtpSuccess,
                                                // which applies it the same way as the branch below.
                                                view.requestConfirmation(
                                                        it.commandId,
                                                        it.payload,
                                                        it.confirmationRecipient
                                                )
                                            } else {
                                                // Without confirmation, output is assumed present
                                                // and !! throws otherwise.
                                                view.model.amount = it.output!!.amount
                                                view.showNoLoans()
                                            }
                                        }
                                )
                )
            }
        }
    }

    override fun onPurposeChanged(s: String?) {
        view.onRefresh()
        view.model.purposeOfTransaction = s
    }

    override fun onPositionChanged(s: String?) {
        view.clearPositionError()
        view.model.position = s
    }

    /**
     * A null date is ignored, so the previously selected issuance date stays in the model.
     */
    override fun onDateSelected(date: LocalDate?) {
        if (date != null) {
            view.hideFilters()
            view.model.documentIssuanceDate = date
        }
    }

    override fun initView() {
        view.hideRefreshing()
        // Requires remittancePartnerModel and its variant to be set before initView, or !! throws.
        // The zip succeeds only if all three sources do, so one failure goes to dispatchError and
        // none of the lists is shown. One progress indicator covers all three calls.
        disposables.add(
                Singles.zip(
                        getDynamicDictionariesForPerahubUseCase.getProfileOptions(view.model.remittancePartnerModel?.variant!!),
                        detailsRepository.fetchDetails(),
                        getDocuments.dictionaryService.getDocuments().map(DocumentDictionaryMapper)
                )
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.hideProgress() }
                        .subscribeBy(
                                onError = errorDispatcher::dispatchError,
                                onSuccess = { (dictionaries, customer, docs) ->

                                    dictionaries["COUNTRY"]!!.map { SelectableItem(it.code, it.name, it) }.let { view.showOverdueLoans(it) }
                                    dictionaries["OCCUPATION"]!!.map { SelectableItem(it.code, it.name, it) }.let { view.showClosedLoans(it) }
                                    dictionaries["JOB_POSITION"]!!.map { SelectableItem(it.code, it.name, it) }.let { view.showPendingLoans(it) }
                                    dictionaries["PURPOSE"]!!.map { SelectableItem(it.code, it.name, it) }.let { view.showUpcomingLoans(it) }
                                    dictionaries["RELATIONSHIP"]!!.map { SelectableItem(it.code, it.name, it) }.let { view.showActiveLoans(it) }

                                    docs.firstOrNull { (it.value as DocumentModelLocal).documentCode == customer.documentTypeCode }
                                            ?.let {
                                                // This document type decides whether onSubmitClicked
                                                // validates the issuance date. With no matching
                                                // document, documentTypeLocal keeps its earlier
                                                // value.
                                                view.model.documentTypeLocal = (it.value as DocumentModelLocal)
                                                view.showLoanDetails(it)
                                                if ((it.value as DocumentModelLocal).issuanceDateSupported) {
                                                    view.onLoanSelected()
                                                }
                                            }
                                }
                        )
        )
    }

}
