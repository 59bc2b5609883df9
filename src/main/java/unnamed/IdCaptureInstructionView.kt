/*
 * Screen contract with loading, retry, done, error and message states.
 */
package unnamed

interface IdCaptureInstructionView : BaseView {
    fun showMessage15(message: String?)

    fun getAppStateRouter(): ApplicationStore

    /**
     * Calls getAppStateRouter on each access; nothing is cached.
     */
    val router get() = getAppStateRouter()

    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun showDone()

    fun showError()
}
