/*
 * Lists what a presenter can ask of the beneficiary screen: content, retry, empty and error
 * states, plans, progress, dialogs and insurance details, along with the secret-entry and OTP
 * calls it inherits.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel

interface BeneficiaryInfoView : SecretEntryView, BaseOtpView {
    val applicationData: InsuranceDetailsViewModel

    fun showContent()
    fun showRetry()
    fun showEmptyState()
    fun showError()
    fun showPlans(insurancePlans: List<CriteriaFilter<DictionaryModel>>)
    /**
     * The amount here is an Int, while showInsuranceDetails takes a Long.
     */
    fun setProgress(amount: Int)
    fun hideProgress()
    fun showDismissDialog()
    fun showConfirmation()
    /**
     * Accepts a null model, unlike showInsuranceSummary, which needs a non-null one.
     */
    fun showInsuranceDetails(
        insuranceDetailsModel: InsuranceDetailsModel,
        amount: Long
    )

    fun showInsuranceSummary(model: InsuranceDetailsModel)
}
