/*
 * Carries one dependent's names, birth date, gender and relationship as strings; only middleName
 * may be null.
 */
package com.jalmevex.networkingmodel.insurance

data class LifeInsuranceDependentRequest(
    val birthDate: String,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String?,
    val relationship: String,
)
