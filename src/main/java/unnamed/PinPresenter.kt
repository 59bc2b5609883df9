/*
 * Passes an entered PIN to the view's password-change navigation and maps cancel to navigating
 * back.
 */
package unnamed

class PinPresenter(private val view: EnterCurrentSecretView) : PinCallbacks {

    private var pin: String = ""

    override fun onPinEntered(pin: String) {
        this.pin = pin
        view.navigateToPasswordChange(pin)
    }

    override fun onCancel() {
        view.navigateBack()
    }
}
