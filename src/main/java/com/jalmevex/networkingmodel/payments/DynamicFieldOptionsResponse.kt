/*
 * Name-value string pair, listed in DynamicFieldResponse's nullable options list.
 */
package com.jalmevex.networkingmodel.payments

data class DynamicFieldOptionsResponse(
    val name: String,
    val value: String
)
