/*
 * Declares password reset screen callbacks: navigator access, a confirmation with a nullable type,
 * closing and success.
 */
package unnamed

import com.jalmevex.networkingmodel.passwordreset.ConfirmationType

interface PasswordResetView {

    fun getNavigator(): ResetPasswordViewModel

    fun showConfirmation(type: ConfirmationType?, target: String)

    fun close()

    fun showResetSuccess()
}
