package unnamed

/**
 * Holder exposing the SwiftPayService2 passed in at construction.
 */
class SwiftPayServiceHolder(val swiftPayService : SwiftPayService2)
