package unnamed

/**
 * Screen contract for showing, hiding or failing a progress state.
 */
interface ProgressView {

    fun showProgress()

    fun showError()

    fun hideProgress()

    fun onRetry()

}
