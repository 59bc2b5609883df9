/*
 * Distinguishes two loan kinds. LoanCategoryCardModel defaults to MARKETPLACE_LOAN.
 */
package com.jalmevex.mobile.domain.loans

enum class LoanType {
    DT_LOAN, MARKETPLACE_LOAN
}
