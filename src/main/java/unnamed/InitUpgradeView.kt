package unnamed

/**
 * Screen-side operations for the upgrade flow. model exposes the shared ApplicationStore.
 */
interface InitUpgradeView {

    val model: ApplicationStore

    fun closeWindow()

    fun showLoadingSpinner()

    fun hideLoadingSpinner()

    fun showRetrySnackbar()

    fun showErrorMessage(message: String)
}
