/*
 * Bundles beneficiary, product ids, payment interval and on-behalf-of details into one
 * value-compared request.
 */
package com.jalmevex.networkingmodel.insurance

data class PaySunlifeInsuranceOnBehalfOfRequest(
    val beneficiaryDetails: BeneficiaryDetails,
    val insuranceProductId: Long, // sunlife insurance product id
    val paymentInterval: String,
    val productId: Long,
    val onBehalfOfDetails: LifeInsuranceOnBehalfOfDetails
)
