/*
 * Screen contract for lifecycle, loading and message callbacks, where errors reuse the message
 * display by default.
 */
package unnamed

interface ApplicationView {

    fun onStart()
    fun onStop()
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String?)
    fun refresh()
    fun onResume()

    fun showErrorMessage(message: String?) = showMessage(message)
}
