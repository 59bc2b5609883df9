package unnamed

/**
 * View contract for a product list screen; the presenter drives progress, empty, error and item
 * states through these calls.
 */
interface ProductListView : BaseView {
    fun showProgress()
    fun showEmptyState()
    fun hideLoading()
    fun showError()
    fun navigateBack()
    fun showItems(items: CriteriaFilter<DictionaryModel>)
    fun scrollTo(position: Int, i: Int)
    fun showMessage(message: String)
    fun refresh()
    fun onStart()
    fun onStop()
    fun getBinding(): ApplicationStore
    fun dismiss()
    fun onResume()
    fun showDialog()
    fun setEnabled(enabled: Boolean)
    fun clearItems()
    fun setItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun openNext()
    fun isActive(): Boolean
}
