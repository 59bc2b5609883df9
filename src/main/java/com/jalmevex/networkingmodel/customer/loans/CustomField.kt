/*
 * Pairs one attribute key with the list of its values.
 */
package com.jalmevex.networkingmodel.customer.loans

data class CustomField(
    val attributeKey: String,
    val attributeValues: List<String>,
)
