/*
 * Wraps a single document type code in an immutable data class.
 */
package com.jalmevex.networkingmodel.customer

data class Document(
    val documentTypeCode: String
)
