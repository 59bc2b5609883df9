package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

/**
 * Screen contract for insurance details and payment. presenterState carries the screen's
 * InsuranceDetailsViewModel.
 */
interface InsuranceView : BaseView, CommonView {
    val presenterState: InsuranceDetailsViewModel
    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun showNoNetwork()
    fun showError()
    fun showRetry()
    fun hideKeyboard()
    fun showPlans(plans: List<CriteriaFilter<DictionaryModel>>)
    /**
     * The plan id is passed separately from the details model.
     */
    fun showDetails(details: InsuranceDetailsModel, planId: Long)
    fun showSelectedPlan(plan: CriteriaFilter<DictionaryModel>)
    fun showSummary()
    fun showPlanList(plans: List<CriteriaFilter<DictionaryModel>>)
    fun hideSummary()
    fun showPlanPicker()
    fun hidePlanPicker()
    fun showDetailsForm()
    fun showPlan(plan: CriteriaFilter<DictionaryModel>)
    fun showPaymentDetails(details: InsuranceDetailsModel, paymentType: InsurancePaymentType)
    /**
     * The percentage range is not enforced by this interface.
     */
    fun setProgress(percentage: Int)
    fun showCancelDialog()
    fun showHint()
    fun showSubmitButton()
    fun showPaymentPending()
    fun showPaymentSuccess()
    fun showEmptyState()
    fun showStep(step: Int)
}
