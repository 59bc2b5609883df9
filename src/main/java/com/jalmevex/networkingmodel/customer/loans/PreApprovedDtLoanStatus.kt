/*
 * Two states a pre-approved loan's status field can hold.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class PreApprovedDtLoanStatus {
    PENDING,
    SUBMITTED
}
