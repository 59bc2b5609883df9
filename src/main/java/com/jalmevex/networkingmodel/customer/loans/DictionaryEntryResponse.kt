/*
 * Holds one dictionary entry as returned: its code, numeric id and name.
 */
package com.jalmevex.networkingmodel.customer.loans

data class DictionaryEntryResponse(
    val code: String,
    val id: Long,
    val name: String,
)
