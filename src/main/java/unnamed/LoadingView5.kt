package unnamed

/**
 * Separate loading and spinner toggles; each show call has its own matching hide.
 */
interface LoadingView5 {
    fun showLoading()
    fun hideLoading()

    fun showSpinner()
    fun hideSpinner()
}
