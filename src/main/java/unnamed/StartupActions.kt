package unnamed

/**
 * What the dashboard does when it starts: the in-app update check, and after account creation the
 * "registered" dialog.
 */
interface StartupActions {
    fun start()
    fun startAfterRegister()
}
