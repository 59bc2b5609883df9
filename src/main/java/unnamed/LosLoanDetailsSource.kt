/*
 * Holds a LosService reference and declares no behaviour of its own.
 */
package unnamed

class LosLoanDetailsSource(
    val losService: LosService,
) {
}
