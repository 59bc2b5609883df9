/*
 * Seven loan-level status values, separate from the per-entry DtLoanAmortizationStatus values.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class DtLoanStatus {
   ACTIVE, PAST_DUE_NON_PERFORMING, PAST_DUE_PERFORMING, PAST_DUE_LITIGATION, PAST_DUE_WRITE_OFF, APPROVED, CLOSED

}
