package unnamed

/**
 * Holds the reset API together with the mapper for init-reset responses.
 */
class PasswordResetInteractor(
    private val resetService: PasswordApi,
    private val passwordResetMapper: InitResetResponseMapper
) {

}
