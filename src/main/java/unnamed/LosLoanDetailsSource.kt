package unnamed

/**
 * Wraps the LosService instance passed at construction.
 */
class LosLoanDetailsSource(
    private val losService: LosService,
) {
}
