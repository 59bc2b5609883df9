/*
 * A BaseView that adds a success callback and loading show and hide callbacks.
 */
package unnamed

interface ResultView : BaseView {

    fun showSuccess()

    fun showLoading()

    fun hideLoading()
}
