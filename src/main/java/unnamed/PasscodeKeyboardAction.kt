package unnamed

import io.reactivex.functions.Action

/**
 * The steps after the first passcode entry: step 0 gives the keypad back to the handler, step 1
 * clears the fields and asks for the passcode again.
 */
class PasscodeKeyboardAction(private val step: Int, private val presenter: PasscodeSetupPresenter) : Action {
    override fun run() {
        when (step) {
            0 -> presenter.view.hideStatusError()
            1 -> {
                presenter.view.showSubmitted()
                presenter.view.showRejected()
            }
        }
    }
}
