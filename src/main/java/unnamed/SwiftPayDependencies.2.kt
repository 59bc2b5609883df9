package unnamed

/**
 * Holds the two SwiftPay collaborators as read-only properties set once at construction.
 */
class SwiftPayDependencies (swiftPayService: SwiftPayService, currencyFormatter: CurrencyFormatter) {
    val swiftPayService = swiftPayService
    val currencyFormatter = currencyFormatter
}
