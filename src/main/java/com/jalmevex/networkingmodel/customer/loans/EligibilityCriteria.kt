/*
 * A named eligibility criterion with an id, description and Double orderNo.
 */
package com.jalmevex.networkingmodel.customer.loans

data class EligibilityCriteria(
    val description: String,
    val id: Long,
    val name: String,
    val orderNo: Double
)
