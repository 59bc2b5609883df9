/*
 * Groups address parts; every field is nullable, so any may be absent.
 */
package com.jalmevex.networkingmodel.telemedicine

data class Address(
    val barangay: String?,
    val city: String?,
    val ownership: String?,
    val postalCode: String?,
    val primary: Boolean?,
    val province: String?,
    val street: String?,
    val type: String?,
    val regionId: Long?,
)
