package unnamed

/**
 * Callbacks for a load cycle: loading on and off, empty result, completion.
 */
interface ProgressView {

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun onComplete()

}
