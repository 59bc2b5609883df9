package unnamed

/** The occupation step of a non-life purchase for someone else, as its screen drives it. */
interface OccupationPresenterContract {
    fun onOccupationSelected(occupation: String)
    fun onNextButtonClicked()
    fun fetchOccupations()
    fun dispose()
}
