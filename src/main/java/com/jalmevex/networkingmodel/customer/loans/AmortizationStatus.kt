/*
 * Lists the four states an amortization can be in.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class AmortizationStatus {
    COMPLETE,
    PARTIALLY_PAID,
    MISSED,
    PENDING
}
