package unnamed

/** The telemedicine plans screen: its available and availed tabs and the cancelled-plan banner. */
interface PlansView {
    val viewModel: TelemedicineSummaryViewModel
    fun showCancelledBanner()
    fun hideCancelledBanner()
    fun enableSwiping()
    fun disableSwiping()
    fun showSecondTab()
}

/** The plans screen's start-up checks, as the screen drives them. */
interface PlansPresenterContract {
    fun checkIfHistoryIsEmpty()
    fun checkIfFromSummary()
    fun onError()
    fun onComplete()
}
