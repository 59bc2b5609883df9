/*
 * Groups on-behalf-of details, family add-ons, two product ids and month count, all non-null.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicineOnBehalfOfRequest(
    val familyAddOns: List<FamilyMember>,
    val onBehalfOfDetails: OnBehalfOfDetails,
    val productId: Long,
    val telemedicineProductId: Long,
    val numOfMonths: Int,
)
