/*
 * Pairs one document attribute key with its values, in the same shape as CustomField.
 */
package com.jalmevex.networkingmodel.customer.loans

data class DocumentField(
    val attributeKey: String,
    val attributeValues: List<String>,
)
