/*
 * Turns a password-reset start response into a PasswordResetModel holding each allowed option's
 * recipient and type plus the reset token.
 */
package unnamed

import com.jalmevex.networkingmodel.passwordreset.InitResetResponse

class InitResetResponseMapper : Mapper<InitResetResponse, PasswordResetModel> {

    override fun map(input: InitResetResponse): PasswordResetModel {
        val options = input.allowedConfirmationOptions.map {
            AllowedConfirmationTypeModel(it.confirmationRecipient, it.confirmationType)
        }
        return PasswordResetModel(options, input.resetToken)
    }

}
