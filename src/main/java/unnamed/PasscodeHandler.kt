package unnamed

/**
 * Collects one passcode from the keypad into the fields and hands the full entry to
 * [onPasscodeSuccess]. The entry stays shown while it is checked; the next key clears it and
 * reports [onPasscodeError], so a rejected passcode can be typed again.
 */
class PasscodeHandler(
    private val passcodeView: PasscodeFieldsHolder,
    private val onPasscodeSuccess: (String) -> Unit,
    private val onPasscodeError: () -> Unit = {},
    private val passcodeLength: Int = 4,
) : PasscodeListener {
    private val builder = StringBuilder(passcodeLength)

    override fun onDigit(digit: Int) {
        if (builder.length == passcodeLength) clear()
        passcodeView.fields.addDigit(digit)
        builder.append(digit)
        if (builder.length == passcodeLength) onPasscodeSuccess(builder.toString())
    }

    override fun onBackspace() {
        if (builder.length == passcodeLength) return clear()
        if (builder.isNotEmpty()) {
            builder.deleteAt(builder.lastIndex)
            passcodeView.fields.removeDigit()
        }
    }

    private fun clear() {
        builder.clear()
        passcodeView.fields.reset()
        onPasscodeError()
    }
}
