package unnamed

/**
 * Contract for views that can show and hide a progress indicator.
 */
internal interface ProgressView2 {
    fun hideProgress()

    fun showProgress()
}
