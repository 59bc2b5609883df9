/*
 * Bundles a LosService and a CurrencyFormatHolder as public read-only properties.
 */
package unnamed

class LoanApplicationUseCases(val losService: LosService,
                              val currencyFormatHolder: CurrencyFormatHolder)
