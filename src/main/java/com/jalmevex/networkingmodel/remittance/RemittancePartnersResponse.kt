/*
 * Carries one remittance partner's code, name, provider and enabled flag as plain data.
 */
package com.jalmevex.networkingmodel.remittance

data class RemittancePartnersResponse(
    val code: String,
    val enabled: Boolean,
    val id: Long,
    val name: String,
    val provider: String
)
