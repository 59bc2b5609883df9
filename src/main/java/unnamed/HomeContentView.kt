/*
 * View contract for a registered-device list with refresh, loading and error states; it also
 * receives OTP callbacks.
 */
package unnamed

interface HomeContentView : OtpCallback {
    fun showItemDetails(item: RegisteredDeviceModel)
    fun showErrorState()
    fun onRefresh()
    fun setRefreshing(refreshing: Boolean)
    fun showItemAdded(item: RegisteredDeviceModel)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
}
