/*
 * View contract for a paged list screen. It toggles progress, error, warning, dialog, banner,
 * prompt and footer states, replaces or appends CriteriaFilter items, and exposes its
 * InsuranceDetailsViewModel through getPresenter.
 */
package unnamed

interface ListScreenView : SecretEntryView {
    fun showProgress()
    fun hideProgress()
    fun hideSubmit()
    fun showContent()
    fun showLoader()
    fun showStep(step: Int)
    fun showDetails()
    fun showItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun showHeader()
    fun showFooter()
    fun hideFooter()
    fun showError()
    fun hideError()
    fun showWarning()
    fun hideWarning()
    fun showDialog()
    fun hideDialog()
    fun showRetry()
    fun showPrompt()
    fun hidePrompt()
    fun appendItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun showMore()
    fun hideMore()
    fun showBanner()
    fun hideBanner()
    fun getPresenter(): InsuranceDetailsViewModel
}
