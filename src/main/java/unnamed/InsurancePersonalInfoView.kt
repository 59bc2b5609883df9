/*
 * Declares what the personal-info step's screen gives its presenter: dialog, loading, retry, empty
 * and content states, success, info and warning displays, progress, input clearing and back
 * navigation.
 */
package unnamed

interface InsurancePersonalInfoView : BaseView {
    fun showDialog()
    fun hideDialog()
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    /**
     * The screen's state comes from an InsuranceDetailsViewModel.
     */
    val presenterState: InsuranceDetailsViewModel
    fun showSuccess()
    fun showInfo()
    fun showWarning()
    fun navigateBack()
    fun clearInputs()
    fun setProgress(progress: Int)
    fun showContent()
}
