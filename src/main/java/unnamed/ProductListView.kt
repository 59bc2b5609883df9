/*
 * Product list screen contract, covering progress and indicator progress, empty and error states,
 * setting and clearing items, scrolling to a position given the validated and total lengths,
 * navigation and dialogs, enabling, and the application store. hideProgress forwards to
 * hideIndicatorProgress.
 */
package unnamed

interface ProductListView : BaseView {
    fun showProgress()
    fun showEmptyState()
    fun hideLoading()
    fun showError()
    fun navigateBack()
    fun showItems(items: CriteriaFilter<DictionaryModel>?)
    fun scrollTo(validatedItemsLength: Int, allItemsLength: Int)
    fun showIdNumber(id: String)
    fun refresh()
    fun getApplicationStore(): ApplicationStore
    fun dismiss()
    fun goBack()
    fun showDialog()
    fun setEnabled(enabled: Boolean)
    fun clearItems()
    fun setItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun openNext()
    fun isActive(): Boolean
    fun showIndicatorProgress()
    fun hideIndicatorProgress()

    // The names that InstitutionPresenter calls the same members by.
    fun hideProgress() = hideIndicatorProgress()
}
