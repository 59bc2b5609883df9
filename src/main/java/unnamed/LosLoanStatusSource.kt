/*
 * Wraps a LosService reference and declares no methods of its own.
 */
package unnamed

class LosLoanStatusSource(val losService: LosService) {

}
