package unnamed

/**
 * Callbacks for the two actions on the not-eligible screen.
 */
interface NotEligibleView {

    fun onContactUs()

    fun onGoBack()

}
