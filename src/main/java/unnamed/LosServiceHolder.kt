package unnamed

/**
 * Holder exposing the LosService passed in at construction.
 */
class LosServiceHolder(val losService : LosService) {
    /** Releases the pre-approved offer: the loan is booked once its OTP is confirmed. */
    fun run(loanId: Long) = losService.releaseDtLoan(loanId)
}
