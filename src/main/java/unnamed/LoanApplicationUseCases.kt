package unnamed

/**
 * Holds losService and a CurrencyFormatHolder; declares no members of its own.
 */
class LoanApplicationUseCases(private val losService: LosService,
                              private val loanApplicationMapper: CurrencyFormatHolder)
