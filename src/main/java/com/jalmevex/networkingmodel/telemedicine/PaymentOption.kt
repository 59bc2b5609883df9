/*
 * Prices one payment interval; familyAddOnAmount is nullable, so it may be absent.
 */
package com.jalmevex.networkingmodel.telemedicine

data class PaymentOption(
    val amount: Double,
    val familyAddOnAmount: Double?,
    val paymentInterval: PaymentInterval
)
