/*
 * Pairs a type string with an int id, compared by value.
 */
package com.jalmevex.networkingmodel.customer.loans

data class AttributeKey(
    val type: String,
    val id: Int
)
