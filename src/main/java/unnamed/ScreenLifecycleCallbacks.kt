/*
 * Declares four screen hooks, for show, hide, reset and retry, with no default bodies.
 */
package unnamed

interface ScreenLifecycleCallbacks {
    fun onShow()

    fun onHide()

    fun onReset()

    fun onRetry()
}
