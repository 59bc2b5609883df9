/*
 * Contract for a view with loading display, lifecycle callbacks and a retry action.
 */
package unnamed

interface LoadingView3 {
    fun showLoading()
    fun hideLoading()
    fun onStart()
    fun onStop()
    fun onResume()
    fun onRetry()
}
