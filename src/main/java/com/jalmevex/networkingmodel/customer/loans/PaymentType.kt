/*
 * Two payment kinds a PaymentOption can carry: continuous or fixed.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class PaymentType {
    CONTINUOUS,
    FIXED
}
