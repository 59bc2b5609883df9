package unnamed

/**
 * The dashboard shell as its start-up actions see it.
 */
interface StartupView {
    fun checkForAppUpdate()
    fun showRegisterSuccessDialog(username: String)
}
