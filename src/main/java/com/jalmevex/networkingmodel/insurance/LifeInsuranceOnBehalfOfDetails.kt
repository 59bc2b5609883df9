/*
 * Holds a person's address, contact details, birth date and names; civil status and gender are
 * Long ids, and middleName may be null.
 */
package com.jalmevex.networkingmodel.insurance

data class LifeInsuranceOnBehalfOfDetails(
    val address: InsuranceAddress,
    val birthDate: String,
    val email: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val mobileNo: String,
    val civilStatusId: Long,
    val genderId: Long,
)
