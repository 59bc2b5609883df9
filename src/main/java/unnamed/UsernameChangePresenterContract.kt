package unnamed

/** What the new-username screen reports: typing, submitting, leaving and its first showing. */
interface UsernameChangePresenterContract : BaseListener {
    fun onUsernameChanged(username: String)
    fun submitButtonClicked()
    fun onFailure()
    fun onCloseClicked()
    fun dispose()
}
