/*
 * Declares the view for a maximum-devices-reached screen: a message, showing and dismissing a
 * dialog, and retry.
 */
package unnamed

interface MaxDeviceReachedView {
    fun showMessage(errorMessage: String)
    fun showDialog()
    fun dismissDialog()
    fun showRetry()
}
