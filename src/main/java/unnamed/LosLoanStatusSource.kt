package unnamed

/**
 * Wraps the LosService instance passed at construction.
 */
class LosLoanStatusSource(private val losService: LosService) {

}
