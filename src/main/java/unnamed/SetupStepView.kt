package unnamed

/**
 * Screen states for one setup step; progress is toggled separately from them.
 */
interface SetupStepView {
    fun showPinEntry()
    fun showOtpEntry()
    fun showSuccess()
    fun showFailure()
    fun showProgress()
    fun hideProgress()

    fun onSaveDraft()

    // The names that AccountInfoReviewFragment calls the same actions by.
    fun start() = showProgress()
    fun detach() = hideProgress()
    fun confirmSubmission() = showPinEntry()
    fun goBack() = onSaveDraft()
}
