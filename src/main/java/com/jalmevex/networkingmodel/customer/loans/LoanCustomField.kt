/*
 * Data class describing one custom loan field by key, name, type and required flag.
 */
package com.jalmevex.networkingmodel.customer.loans

/**
 * dictionaryEntries is nullable, and orderNo is a Double.
 */
data class LoanCustomField(
    val dictionaryEntries: List<DictionaryEntryResponse>?,
    val key: String,
    val name: String,
    val orderNo: Double,
    val type: LoanCustomFieldType,
    val required: Boolean,
)
