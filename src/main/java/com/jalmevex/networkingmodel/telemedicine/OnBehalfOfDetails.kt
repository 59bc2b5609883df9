/*
 * Describes a person with an Address; only civilStatus and middleName may be null.
 */
package com.jalmevex.networkingmodel.telemedicine

data class OnBehalfOfDetails(
    val address: Address,
    val birthDate: String,
    val civilStatus: String?,
    val firstName: String,
    val genderId: Long,
    val lastName: String,
    val middleName: String?,
    val mobileNo: String,
)
