package com.jalmevex.networkingmodel.insurance

/**
 * Open and not a data class, so equality is by reference; dependents may be null.
 */
open class PaySunlifeInsuranceRequest(
    val beneficiaryDetails: BeneficiaryDetails,
    val civilStatus: String,  // civil status of insured
    val insuranceProductId: Long, // sunlife insurance product id
    val paymentInterval: String,
    val productId: Long,
    val dependents: List<LifeInsuranceDependentRequest>? // insurance dependents
)
