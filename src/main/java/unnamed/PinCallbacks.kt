package unnamed

/** What the current-passcode step reports to: a complete passcode, or leaving the step. */
interface PinCallbacks {
    fun onPinEntered(pin: String)
    fun onCancel()
}
