/*
 * Bundles the product and telemedicine product ids for a payment with an optional interval,
 * optional family add-ons and an optional civil status.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicinePaymentRequest(
    val productId: Long,
    val telemedicineProductId: Long,
    val paymentInterval: PaymentInterval?,
    val familyAddOns: List<FamilyMember>?,
    val civilStatus: String?
)
