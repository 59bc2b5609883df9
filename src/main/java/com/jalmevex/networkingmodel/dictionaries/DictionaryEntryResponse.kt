/*
 * Holds one dictionary entry; attributes defaults to null when not supplied.
 */
package com.jalmevex.networkingmodel.dictionaries

data class DictionaryEntryResponse(
    val code: String,
    val id: Long,
    val value: String,
    val attributes: Map<String, String>? = null
)
