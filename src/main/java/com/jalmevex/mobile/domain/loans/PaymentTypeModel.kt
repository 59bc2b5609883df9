/*
 * Selects whether a payment option offers a range of terms or one fixed term.
 */
package com.jalmevex.mobile.domain.loans

import androidx.annotation.Keep

@Keep
enum class PaymentTypeModel {
    CONTINUOUS, FIXED
}
