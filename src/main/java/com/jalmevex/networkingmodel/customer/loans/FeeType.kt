/*
 * Three fee kinds, used as DtLoanFee.feeType to classify each fee.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class FeeType {
    FIXED, PERCENTAGE, ARBITRARY
}
