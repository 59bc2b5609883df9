package unnamed

/**
 * Screen states for one setup step; progress is toggled separately from them.
 */
interface SetupStepView {
    fun showPinEntry()
    fun showOtpEntry()
    fun showSuccess()
    fun showFailure()
    fun showRetry()
    fun showProgress()
    fun hideProgress()
}
