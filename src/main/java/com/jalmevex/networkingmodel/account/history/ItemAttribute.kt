/*
 * Holds one extra attribute of a detailed entry, with all three parts kept as strings.
 */
package com.jalmevex.networkingmodel.account.history

data class ItemAttribute(
    val dataType: String,
    val type: String,
    val value: String
)
