package unnamed

/**
 * Screen contract for showing, hiding or failing a progress state, and the callbacks of a load
 * cycle: loading on and off, empty result, completion. No screen of this contract shows the
 * load-cycle states, so they do nothing unless one overrides them.
 */
interface ProgressView {

    fun showProgress()

    fun showError()

    fun hideProgress()

    fun onRetry()

    fun showLoading() {}

    fun hideLoading() {}

    fun showEmpty() {}

    fun onComplete() {}

}
