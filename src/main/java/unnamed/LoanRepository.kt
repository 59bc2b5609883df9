/*
 * Wraps a LosService and declares no members of its own.
 */
package unnamed

class LoanRepository (private val losService: LosService) {


}
