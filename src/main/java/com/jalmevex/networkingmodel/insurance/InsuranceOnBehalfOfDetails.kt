/*
 * Personal details with a nested InsuranceAddress; every field except middleName is non-null and
 * has no default.
 */
package com.jalmevex.networkingmodel.insurance

data class InsuranceOnBehalfOfDetails(
    val address: InsuranceAddress,
    val birthDate: String,
    val email: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val mobileNo: String,
    val occupation: String,
)
