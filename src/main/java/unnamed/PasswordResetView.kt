package unnamed

import com.jalmevex.networkingmodel.passwordreset.ConfirmationType

/**
 * Reset screen contract in which confirmation, success and closing are separate calls.
 */
interface PasswordResetView {

    fun getNavigator(): ResetPasswordViewModel

    fun showConfirmation(confirmationType: ConfirmationType, value: String)

    fun close()

    fun showResetSuccess()
}
