/*
 * Self-nesting coverage record; subCoverages may be null, so recursive walks must check it first.
 */
package com.jalmevex.networkingmodel.insurance

data class InsuranceCoverageResponse(
    val id: Long,
    val name: String,
    val remarks: String?,
    val value: String,
    val subCoverages: List<InsuranceCoverageResponse>?,
)
