/*
 * Extends BaseListener with showing and hiding loading and a generic error state.
 */
package unnamed

interface SimpleView : BaseListener {
    fun showLoading()
    fun hideLoading()
    fun showError()
}
