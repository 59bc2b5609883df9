/*
 * Collects keypad digits into a fixed-length passcode, four by default, and mirrors each digit and
 * deletion in the view's fields. It hands the code on once it is full, and a delete on an empty
 * code does nothing.
 */
package unnamed

class SingleStepPasscodeHandler(
        private val passcodeView: PasscodeFieldsHolder,
        private val onPasscodeEntered: (String) -> Unit,
        private val onFingerPrintClicked: () -> Unit = {},
        private val passcodeLength: Int = 4
) : KeyListener {

    private val passcodeBuilder = StringBuilder(passcodeLength)

    override fun onDigit(digit: Int) {
        val added = (passcodeBuilder.length < passcodeLength).apply {
            if (this) {
                passcodeView.passcodeFields.addDigit(digit)
                passcodeBuilder.append(digit)
            }
        }
        // Fires only on the digit that fills the code: with length 4, the fourth digit passes
        // "1234", and later digits are dropped until a delete frees a place.
        if (passcodeBuilder.length == passcodeLength && added) {
            onPasscodeEntered(passcodeBuilder.toString())
        }
    }

    override fun onFingerprint() { onFingerPrintClicked() }

    override fun onDelete() {
        if (passcodeBuilder.isNotEmpty()) {
            passcodeBuilder.deleteCharAt(passcodeBuilder.lastIndex)
            passcodeView.passcodeFields.removeDigit()
        }
    }
}
