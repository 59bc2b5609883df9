package unnamed

/**
 * Lifecycle hooks plus three ways of showing text to the user.
 */
interface LoginFormView {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun showError(message: String)
    fun showMessage(message: String)
    fun showHint(message: String)
}
