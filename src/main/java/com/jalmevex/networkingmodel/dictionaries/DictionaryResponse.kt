/*
 * Wraps one non-null list of dictionary entries, which may be empty.
 */
package com.jalmevex.networkingmodel.dictionaries

data class DictionaryResponse(
    val entries: List<DictionaryEntryResponse>
)
