/*
 * Holds one telemedicine history entry; amount, ids, reference, registration date, product and the
 * two flags are required, while dates, family members, on-behalf-of details, interval, policy and
 * status may be null.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicineHistoryItem(
    val amount: Double,
    val id: Long,
    val referenceNo: String,
    val registeredOn: String,
    val telemedicineProductId: Long,
    val telemedicineProductName: String,
    val cancellable: Boolean,
    val effectiveStartDate: String?,
    val expirationDate: String?,
    val familyMembers: List<FamilyMember>?,
    val nextPaymentDate: String?,
    val onBehalfOf: Boolean,
    val onBehalfOfDetails: OnBehalfOfDetails?,
    val paymentInterval: PaymentIntervalType?,
    val policyNumber: String?,
    val status: TelemedicineStatus?,
)
