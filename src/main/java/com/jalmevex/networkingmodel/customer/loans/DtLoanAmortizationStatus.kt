/*
 * Lists the six status values a DtLoanAmortizationResponse entry can carry.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class DtLoanAmortizationStatus {
     UNPAID, PENDING, DUE, OVERDUE, PAST_DUE_NON_PERFORMING, PAID
}
