/*
 * Holds two payment-related string values, either of which may be null.
 */
package com.jalmevex.networkingmodel.insurance

class ProviderAttribute(
    val NEXT_PAYMENT_DATE: String?,
    val PAYMENT_AMOUNT: String?
)
