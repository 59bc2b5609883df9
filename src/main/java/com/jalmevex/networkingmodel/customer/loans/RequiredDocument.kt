/*
 * Immutable record of a document requirement, where orderNo is a Double rather than an Int.
 */
package com.jalmevex.networkingmodel.customer.loans

data class RequiredDocument(
    val key: String,
    val name: String,
    val orderNo: Double,
    val required: Boolean
)
