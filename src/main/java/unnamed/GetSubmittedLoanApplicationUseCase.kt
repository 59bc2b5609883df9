/*
 * Wraps a LosService instance and declares no behaviour of its own.
 */
package unnamed

class GetSubmittedLoanApplicationUseCase(val losService: LosService)
