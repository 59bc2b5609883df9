/*
 * Holds one availed insurance record as a plain data class, with equality and copying generated
 * from its properties. Dates are kept as strings, and provider, payment interval and status use
 * their own types. Only ecocNo may be null; every other property must be supplied.
 */
package com.jalmevex.networkingmodel.insurance

data class AvailedInsuranceItem(
    val amount: Double,
    val beneficiaryFullName: String,
    val beneficiaryRelationship: String,
    val id: Long,
    val insuranceProductId: Long,
    val insuranceProductName: String,
    val occupation: String,
    val referenceNo: String,
    val ecocNo: String?,
    val registeredOn: String,
    val paymentInterval: InsurancePaymentIntervals,
    val onBehalfOf: Boolean,
    val nextPaymentDate: String,
    val provider: InsuranceProviderResponse,
    val providerAttributes: ProviderAttribute,
    val status: InsuranceStatus,
    val cancellable: Boolean,
)
