/*
 * A BaseView that adds progress, error and retry callbacks.
 */
package unnamed

interface ProgressView4 : BaseView {

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun onRetry()
}
