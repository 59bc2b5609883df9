/*
 * Contract for a screen that shows and hides a two-step passcode and is told when the passcode is
 * verified.
 */
package unnamed

import com.jalmevex.mobile.ui.basepasscode.TwoStepPasscodeHandler

interface PasscodeView : BaseListener {

    fun getPasscodeHandler() : TwoStepPasscodeHandler
    fun showPasscode()
    fun hidePasscode()
    fun onPasscodeVerified()
}
