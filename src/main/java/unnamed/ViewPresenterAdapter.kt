/*
 * Wraps a RetryListener and calls its onRetry every time onAttach is called.
 */
package unnamed

class ViewPresenterAdapter(
    val view: RetryListener
) {
    fun onAttach() {
        view.onRetry()
    }
}
