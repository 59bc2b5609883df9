package unnamed

/**
 * Holder exposing the direct debit API passed in at construction.
 */
class SwiftPayServiceHolder(val swiftPayService : DirectDebitApi)
