package unnamed

/**
 * The username-setup screen: progress, the username's errors and the way on.
 */
interface SearchActionsView: SecretEntryView {
    fun trackScreenView()
    fun navigateToEnterInvite()
    fun showProgress()
    fun hideProgress()
    fun getCallback(): UsernameProvider
    fun resetInput()

    fun showUsernameError(error: String?)
    fun navigateBack()
    fun showUsernameLengthError()

    fun showSpecialCharsError()

    // The presenter's calls, under the names of the members above that do them.
    fun clearUsernameError() = resetInput()
    fun onProspectSessionStarted() = showProgress()
    fun showServerError(error: String?) = showUsernameError(error)
    fun showAlphanumericError() = showSpecialCharsError()
    fun getUsernameProvider() = getCallback()
    fun onUsernameSaved() = navigateToEnterInvite()
    fun showError() = navigateBack()
}
