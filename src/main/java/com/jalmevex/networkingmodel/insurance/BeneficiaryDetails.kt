/*
 * Holds a beneficiary's identity fields; only middleName may be null.
 */
package com.jalmevex.networkingmodel.insurance

data class BeneficiaryDetails(
    val birthDate: String,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String?,
    val relationship: String,
)
