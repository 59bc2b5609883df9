/*
 * Listener contract that adds text display, retry and start/stop callbacks.
 */
package unnamed

interface PresenterActions : BaseListener {
    fun showText(text: String)
    fun onRetry()
    fun onStop()
    fun onStart()
}
