package unnamed

/**
 * The invite-code screen: the code's error, progress, help and the ways on.
 */
interface ProspectActionsView: SecretEntryView {

    fun showError(message: String?)
    fun navigateToInstructions()
    fun showProgress()
    fun hideProgress()
    val viewModel: UsernameProvider
    fun showHelp()
    fun clearInput()
    fun navigateBack()
    fun navigateToPhoneSetup()
    fun navigateToUsername()

    // The presenter's calls, under the names of the members above that do them.
    fun showLoading() = showProgress()
    fun dismiss() = hideProgress()
}
