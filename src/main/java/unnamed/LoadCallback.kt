/*
 * Callback for a loading operation's start, its failure with a Throwable, and its finish.
 */
package unnamed

/**
 * @suppress
 */
interface LoadCallback {
    fun onStart()

    fun onError(throwable: Throwable)

    fun onFinish()
}
