package unnamed

/** Receives the digit keys of the PIN keypad. */
interface KeyClickCallback {
    fun onKeyClick(digit: Int)
}

/** Receives the keys of the PIN keypad: digits, back and fingerprint. */
interface PinKeyboardListener : KeyClickCallback {
    fun onDigit(digit: Int)

    fun onBackspace()

    fun onFingerprint() {}

    override fun onKeyClick(digit: Int) = onDigit(digit)
}

interface PasscodeListener : PinKeyboardListener

/** A keypad listener that names the back key onDelete. */
interface KeyListener : PinKeyboardListener {
    fun onDelete()

    override fun onBackspace() = onDelete()
}
