package unnamed

/**
 * Screen contract for the loading, error and empty states. showMessage accepts null.
 */
interface ContentView : BaseListener {

    fun showMessage(errorMessage: String?)

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showEmpty()

}
