/*
 * Callback set with start, stop, error and retry hooks, all abstract.
 */
package unnamed

interface StepCallbacks {
    fun onStart()
    fun onStop()
    fun onError()
    fun onRetry()
}
