/*
 * Describes a telemedicine product with its price, texts, links, payment options, family-member
 * limit, on-behalf permission and coverage months; only htmlDescriptionUrl may be null.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicineProduct(
    val amount: Double,
    val htmlDescriptionUrl: String?,
    val id: Long,
    val name: String,
    val shortDescription: String,
    val provider: String,
    val description: String,
    val termsAndConditionsUrl: String,
    val paymentOptions: List<PaymentOption>,
    val maxNumberOfFamilyMembers: Int,
    val onBehalfOfAllowed: Boolean,
    val coverageInMonths: Int
)
