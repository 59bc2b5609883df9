/*
 * Lists the two kinds of payment: bills and cardless withdrawal.
 */
package com.jalmevex.mobile.ui.bills

enum class PaymentType {
    BILLS,
    CARDLESS_WITHDRAWAL
}
