/*
 * Three constants naming the amount, term and income fields, in declaration order.
 */
package com.jalmevex.mobile.ui.loans.loanpreselection

enum class Fields {
    AMOUNT, TERM, INCOME
}
