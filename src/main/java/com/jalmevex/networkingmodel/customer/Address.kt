/*
 * Models an address in which every field except type may be null, and decides whether two
 * addresses point to the same place by comparing only their location fields.
 */
package com.jalmevex.networkingmodel.customer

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
) {
    /**
     * Ignores id, ownership, primary, province and type. A null argument matches only an address
     * whose five compared fields are all null, because each safe call then yields null.
     */
    fun isTheSameAs(address: Address?): Boolean {
        return this.barangay == address?.barangay &&
                this.street == address?.street &&
                this.postalCode == address?.postalCode &&
                this.city == address?.city &&
                this.regionId == address?.regionId
    }
}
