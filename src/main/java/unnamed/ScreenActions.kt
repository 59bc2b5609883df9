package unnamed

/**
 * What the credit score screen asks of its presenter.
 */
interface ScreenActions {
    fun showEmptyResults()

    fun clearSubscriptions()

    fun getCreditScore()

    fun setEnabled(isEnabled: Boolean)

    fun showAudio()

    fun onEmptyResultsClicked()

    fun showNetworkError()

    fun onTransferClicked()
}
