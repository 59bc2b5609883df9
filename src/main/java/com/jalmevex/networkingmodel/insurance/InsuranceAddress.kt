/*
 * Address record whose fields all default to null except primary, which defaults to true when
 * omitted, so any subset can be passed.
 */
package com.jalmevex.networkingmodel.insurance

data class InsuranceAddress(
    val id: Long? = null,
    val regionId: Long? = null,
    val barangay: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val street: String? = null,
    val primary: Boolean = true,
    val ownership: String? = null,
    val type: String? = null,
)
