/*
 * View contract for the insurance details flow, extending BaseView and BaseOtpView: it shows
 * progress and a step indicator, the details, confirmation, summary and payment result screens,
 * the terms dialog, dependent and beneficiary lists and the OTP screen, and can clear field errors
 * and navigate back.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel

interface InsuranceDetailsView : BaseView, BaseOtpView {
    fun showProgress()

    fun setProgressStep(step: Int, of: Int)

    fun showEmptyState()

    fun showDetails(model: InsuranceDetailsModel)

    fun showSuccess()

    fun clearRelationshipError()

    fun clearOccupationError()

    fun showConfirmation()

    fun showSummary()

    fun hideProgress()

    fun navigateBack()

    fun showPaymentResult(model: InsuranceDetailsModel, operationId: Long)

    fun showTermsDialog()

    fun showDependentList(dependents: List<CriteriaFilter<DictionaryModel>>)

    fun showBeneficiaries(beneficiaries: List<CriteriaFilter<DictionaryModel>>)

    val detailsView: InsuranceDetailsViewModel
    fun showOtpScreen()
}
