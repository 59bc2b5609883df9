package unnamed

import com.jalmevex.networkingmodel.passwordreset.InitResetRequest

/**
 * Holds the reset API together with the mapper for init-reset responses.
 */
class PasswordResetInteractor(
    private val resetService: PasswordApi,
    private val passwordResetMapper: InitResetResponseMapper
) {
    /** Starts a reset for the customer with these personal details: the token and where a code can go. */
    operator fun invoke(birthDate: String, firstName: String, lastName: String, mobileNo: String) =
        resetService.initResetByPersonalData(InitResetRequest(birthDate, firstName, lastName, mobileNo)).map(passwordResetMapper)
}
