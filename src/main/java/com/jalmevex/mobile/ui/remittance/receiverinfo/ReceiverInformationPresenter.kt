/*
 * Runs a form that collects receiver details for a remittance. Each change handler stores its
 * value in fields on view.getPresenter() and calls a view method. onSubmitClicked validates those
 * stored values and sends a ProcessRemittanceRequest. The response either starts an OTP
 * confirmation, which onOtpSuccess finishes, or sets the amount at once. initView loads profile
 * dictionaries, customer details and document types together, and should run before submit because
 * it sets documentTypeLocal, which decides whether the issuance date is validated. Subscriptions
 * from both requests share one CompositeDisposable that dispose clears.
 */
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
import unnamed.JsonParser
import unnamed.Filter
import unnamed.CustomerDetailsRepository
import unnamed.DocumentDictionaryMapper
import unnamed.GetDocumentsUseCase
import unnamed.GetDynamicDictionariesForPerahubUseCase
import unnamed.OtpResult
import unnamed.ProcessRemittanceUseCase
import unnamed.ReceiverInformationPresenterContract
import unnamed.LoanListView
import unnamed.RxSchedulers
import unnamed.SelectableItem
import unnamed.applySchedulers
import unnamed.requestConfirmation
import unnamed.toIsoDateString
import unnamed.validateForm

class ReceiverInformationPresenter(
        val view: LoanListView,
        private val rxSchedulers: RxSchedulers,
        private val processRemittanceUseCase: ProcessRemittanceUseCase,
        private val getDynamicDictionariesForPerahubUseCase: GetDynamicDictionariesForPerahubUseCase,
        private val getDocuments: GetDocumentsUseCase,
        private val detailsRepository: CustomerDetailsRepository
) : BaseOtpPresenter(view), ReceiverInformationPresenterContract {

    companion object {
        /**
         * Passes only for a non-null date strictly before today. A null date fails, and so does
         * today's date, since isBefore(today) is false.
         */
        object DateInPast : Filter<LocalDate?>({ it?.isBefore(LocalDate.now()) ?: false })
    }

    /**
     * Holds the subscriptions from initView and onSubmitClicked. CompositeDisposable.clear cancels
     * them but leaves the container usable for later additions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on the same view, so errors from both the dictionary load and the remittance call are
     * reported through it.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onOccupationChanged(value: String?) {
        view.clearOccupationError()
        view.getPresenter().occupation = value
    }

    override fun onRelationshipChanged(value: String?) {
        view.onLoanTypeSelected()
        view.getPresenter().relationship = value
    }

    /**
     * Hands BaseOtpPresenter the same view this presenter drives.
     */
    override val baseView get() = view

    /**
     * Parses the OTP response JSON as a ProcessRemittanceResponse and ends like the
     * no-confirmation branch of onSubmitClicked. If parsing yields null or output is null, nothing
     * happens: the amount stays unset and showNoLoans is not called.
     */
    override fun onOtpSuccess(otpResult: OtpResult) {
        val result = JsonParser().parse(otpResult.responseJson, ProcessRemittanceResponse::class.java)
        result?.output?.let {
            view.getPresenter().amount = it.amount
            view.showNoLoans()
        }
    }

    override fun onEmployersNameChanged(value: String) {
        view.onViewAll()
        view.getPresenter().employersName = value
    }

    override fun onCountryOfBirthChanged(value: String?) {
        view.onBack()
        view.getPresenter().countryOfBirth = value
    }

    /**
     * Form values come only from the stored presenter fields, so a field the user never touched is
     * still null when checked here.
     */
    override fun onSubmitClicked() {
        validateForm {
            // Each validate reads one stored field and calls its own view method when the rule
            // fails. employersName alone uses StringNotBlank, and it is passed to the request
            // without a non-null assertion.
            validate(view.getPresenter().countryOfBirth) { rules(StringNotNullAndBlank) { onError { view.hideLoanDetailsLoading() } } }
            validate(view.getPresenter().purposeOfTransaction) { rules(StringNotNullAndBlank) { onError { view.onReload() } } }
            validate(view.getPresenter().occupation) { rules(StringNotNullAndBlank) { onError { view.showError() } } }
            validate(view.getPresenter().relationship) { rules(StringNotNullAndBlank) { onError { view.showProgress() } } }
            validate(view.getPresenter().position) { rules(StringNotNullAndBlank) { onError { view.showFilters() } } }
            validate(view.getPresenter().employersName) { rules(StringNotBlank) { onError { view.hideProgressBar() } } }

            // The issuance date is only checked for document types that support it
            val documentType = view.getPresenter().documentTypeLocal
            // Comparing with true makes a null documentTypeLocal count as unsupported. If initView
            // found no matching document type, the date is skipped.
            if (documentType?.issuanceDateSupported == true) {
                validate(view.getPresenter().documentIssuanceDate) { rules(DateInPast) { onError { view.showLoanDetailsLoading() } } }
            }

            // The request reads the same fields again. The non-null assertions depend on the
            // StringNotNullAndBlank checks above having passed. remittancePartnerModel id has no
            // rule, so it must already be set.
            onValid {
                disposables.add(
                        processRemittanceUseCase.remittanceService.processRemittance(
                                ProcessRemittanceRequest(
                                        ProviderInput(
                                                birthCountryCode = view.getPresenter().countryOfBirth!!,
                                                employer = view.getPresenter().employersName,
                                                occupation = view.getPresenter().occupation!!,
                                                position = view.getPresenter().position!!,
                                                purpose = view.getPresenter().purposeOfTransaction!!,
                                                documentIssuanceDate = view.getPresenter().documentIssuanceDate?.toIsoDateString(),
                                                relationship = view.getPresenter().relationship!!
                                        ),
                                        RemittanceInput(
                                                partnerId = view.getPresenter().remittancePartnerModel?.id!!,
                                                referenceNumber = view.getPresenter().mtcn
                                        )
                                )
                        )
                                .applySchedulers(rxSchedulers)
                                .doOnSubscribe { view.showLoader() }
                                .doFinally { view.hideLoader() }
                                .subscribeBy(
                                        onError = errorDispatcher::dispatchError,
                                        onSuccess = {
                                            if (it.confirmationRequired) {
                                                // When the service asks for confirmation, the
                                                // command id, payload and recipient go to the OTP
                                                // flow. The amount then arrives later through
                                                // onOtpSuccess.
                                                view.requestConfirmation(
                                                        it.commandId,
                                                        it.payload,
                                                        it.confirmationRecipient
                                                )
                                            } else {
                                                // Without confirmation the output is read directly.
                                                // Its amount is stored and the same view call as in
                                                // onOtpSuccess follows.
                                                view.getPresenter().amount = it.output!!.amount
                                                view.showNoLoans()
                                            }
                                        }
                                )
                )
            }
        }
    }

    /**
     * Purpose and position share view.onRefresh before storing their values.
     */
    override fun onPurposeChanged(s: String?) {
        view.onRefresh()
        view.getPresenter().purposeOfTransaction = s
    }

    override fun onPositionChanged(s: String?) {
        view.onRefresh()
        view.getPresenter().position = s
    }

    /**
     * A null date is ignored and the previously stored issuance date stays in place.
     */
    override fun onDateSelected(date: LocalDate?) {
        if (date != null) {
            view.hideFilters()
            view.getPresenter().documentIssuanceDate = date
        }
    }

    /**
     * remittancePartnerModel variant must be set before this runs, because it selects which
     * profile options are requested.
     */
    override fun initView() {
        view.hideRefreshing()
        // Singles.zip emits only after all three sources succeed. If any one fails, the error goes
        // to errorDispatcher and no list or document type is shown. Each dictionary key used below
        // must be present in the result.
        disposables.add(
                Singles.zip(
                        getDynamicDictionariesForPerahubUseCase.getProfileOptions(view.getPresenter().remittancePartnerModel?.variant!!),
                        detailsRepository.fetchDetails(),
                        getDocuments.dictionaryService.getDocumentTypes().map(DocumentDictionaryMapper)
                )
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe { view.showLoader() }
                        .doFinally { view.hideLoader() }
                        .subscribeBy(
                                onError = errorDispatcher::dispatchError,
                                onSuccess = { (dictionaries, customer, docs) ->

                                    dictionaries["COUNTRY"]!!.map { SelectableItem(it.id, it.value, it) }.let { view.showOverdueLoans(it) }
                                    dictionaries["OCCUPATION"]!!.map { SelectableItem(it.id, it.value, it) }.let { view.showClosedLoans(it) }
                                    dictionaries["JOB_POSITION"]!!.map { SelectableItem(it.id, it.value, it) }.let { view.showPendingLoans(it) }
                                    dictionaries["PURPOSE"]!!.map { SelectableItem(it.id, it.value, it) }.let { view.showUpcomingLoans(it) }
                                    dictionaries["RELATIONSHIP"]!!.map { SelectableItem(it.id, it.value, it) }.let { view.showActiveLoans(it) }

                                    docs.firstOrNull { it.value.documentCode == customer.documentTypeCode }
                                            ?.let {
                                                // docs is searched for the first entry whose
                                                // documentCode equals the customer's
                                                // documentTypeCode. With no match, documentTypeLocal
                                                // keeps its earlier value and the issuance-date
                                                // check depends on that.
                                                view.getPresenter().documentTypeLocal = it.value
                                                view.showLoanDetails(it)
                                                if (it.value.issuanceDateSupported) {
                                                    // Called only for document types that accept an
                                                    // issuance date, matching the condition used in
                                                    // onSubmitClicked.
                                                    view.onLoanSelected()
                                                }
                                            }
                                }
                        )
        )
    }

    /**
     * Clearing rather than disposing lets the presenter add new subscriptions if initView or
     * submit runs again.
     */
    fun dispose() = disposables.clear()
}
