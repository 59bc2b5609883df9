/*
 * Two application states, with ordinals PENDING 0 and SUBMITTED 1.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class LoanApplicationStatus {
    PENDING,
    SUBMITTED
}
