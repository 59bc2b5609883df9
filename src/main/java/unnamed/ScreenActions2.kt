package unnamed

/**
 * Entry points the screen calls for its lifecycle and its next, back and reset buttons.
 */
interface ScreenActions2 {

    fun getView(): DepositWithdrawArgs

    fun onResume()

    fun onPause()

    fun onNextClicked()

    fun onBackClicked()

    fun onResetClicked()
}
