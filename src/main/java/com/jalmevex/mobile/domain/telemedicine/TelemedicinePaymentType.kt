/*
 * Enumerates payment frequencies: monthly, quarterly, or a single one-time payment.
 */
package com.jalmevex.mobile.domain.telemedicine

enum class TelemedicinePaymentType {
    MONTHLY,
    QUARTERLY,
    ONE_TIME,
    ;
}
