/*
 * Contract for a registered device list screen covering loading, empty and no-result states, item
 * display, biometric toggle and retry; only showEmptyState has a default, a no-op.
 */
package unnamed

interface ItemListView : ConfirmationView2 {
    fun showSuccess()
    fun navigateBack()
    fun hideEmptyState()
    fun showEmptyState() {}
    fun clearItems()
    fun showNoResults()
    fun setBiometricEnabled(enabled: Boolean)
    fun hideLoading()
    fun showLoading()
    fun showItem(item: RegisteredDeviceModel)
    fun showList(items: List<RegisteredDeviceModel>)
    fun showRetry()
}
