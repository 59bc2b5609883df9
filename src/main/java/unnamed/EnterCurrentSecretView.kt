package unnamed

/** The current-passcode step of the passcode change. */
interface EnterCurrentSecretView {
    fun navigateToPasswordChange(currentPassword: String)
    fun navigateBack()
}
