/*
 * Holds address fields for an application update; every field is nullable, so a caller may leave
 * any of them unset.
 */
package com.jalmevex.networkingmodel.prospect.updateapplication

data class AddressRequestModel(
    val type: String?,
    val province: String?,
    val city: String?,
    val barangay: String?,
    val postalCode: String?,
    val street: String?,
    val regionId: Long?
)
