package unnamed

/** The new-passcode step of the passcode change: what the screen's keypad and buttons report. */
interface PasswordChangePresenterContract : BaseListener {
    fun setCurrentPassword(current: String)
    fun changePassword(pin: String)
    fun onBack()
    fun onNextClicked()
    fun dispose()
}
