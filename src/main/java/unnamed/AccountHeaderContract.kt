package unnamed

/**
 * The account tab's actions: the header with the customer's name and number, and the links to
 * invite, settings, FAQ, verification, credit score and log out.
 */
interface AccountHeaderContract {
    fun fetchHeader()
    fun dispose()
    fun onDialogDismissed()
    fun onCreditScoreClicked()
    fun onLoading()
    fun onRetry()
    fun onLogOut()
    fun onNameClicked()
    fun onFaqClicked()
}
