/*
 * Models an address whose fields are mostly nullable, and tests whether two addresses share a
 * location.
 */
package com.jalmevex.networkingmodel.prospect.getapplication

data class Address(
    val barangay: String?,
    val city: String?,
    val id: Long?,
    val ownership: String?,
    val postalCode: String?,
    val primary: Boolean?,
    val province: String?,
    val street: String?,
    val type: String,
    val regionId: Long?
){
    // Compares only the location fields; id, ownership, primary, province and type are ignored.
    fun isTheSameAs(address: Address?): Boolean {
        // A null argument makes every right side null, so it matches only an address whose five
        // compared fields are all null.
        return barangay == address?.barangay
                && street == address?.street
                && postalCode == address?.postalCode
                && city == address?.city
                && regionId == address?.regionId
    }
}
