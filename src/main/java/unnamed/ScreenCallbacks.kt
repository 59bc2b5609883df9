/*
 * Basic screen callbacks: a loading indicator, an error message and closing the screen.
 */
package unnamed

interface ScreenCallbacks {

    fun showLoading()
    fun showError(message: String)
    fun hideLoading()
    fun finish()
}
