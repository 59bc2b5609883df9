package unnamed

/**
 * Contract for showing and hiding the main content, plus lifecycle start and stop (the history
 * item details), and the recovery passcode presenter: the new passcode, entered twice, and the way
 * back. The fragment's keypad and buttons reach it under the names at the end. Each side implements
 * its own members; the others do nothing.
 */
interface ContentView {
    fun onStart() {}
    fun onStop() {}
    fun hideContent() {}
    fun showContent() {}

    fun changePassword(pin: String) {}
    fun onDetailsClicked() {}
    fun onPinReset() {}
    fun onDestroy() {}
    fun onEmpty() {}

    fun onPinEntered() = onDetailsClicked()
    fun onPinMatch(pin: String) = changePassword(pin)
    fun onPinDoNotMach() = onPinReset()
    fun onBackClicked() = onEmpty()
    fun onViewDestroyed() = onDestroy()
}
