package unnamed

/**
 * Collects one passcode from the keypad into [passcodeView] and hands it on once all
 * [passcodeLength] digits are in; backspace removes the last digit.
 */
class PasscodeHandler(
    private val passcodeView: PasscodeFieldsHolder,
    private val onPasscodeSuccess: (String) -> Unit,
    private val passcodeLength: Int = 4,
) : PasscodeListener {
    private val builder = StringBuilder(passcodeLength)

    override fun onDigit(digit: Int) {
        if (builder.length < passcodeLength) {
            passcodeView.fields.addDigit(digit)
            builder.append(digit)
            if (builder.length == passcodeLength) onPasscodeSuccess(builder.toString())
        }
    }

    override fun onBackspace() {
        if (builder.isNotEmpty()) {
            builder.deleteAt(builder.lastIndex)
            passcodeView.fields.removeDigit()
        }
    }
}
