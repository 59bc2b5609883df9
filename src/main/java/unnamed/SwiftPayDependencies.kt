/*
 * Bundles the direct debit service, account repository and currency formatter together.
 */
package unnamed

class SwiftPayDependencies(
    val swiftPayService: DirectDebitApi,
    val accountRepository: AccountsRepository,
    val currencyFormatter: CurrencyFormatter)
