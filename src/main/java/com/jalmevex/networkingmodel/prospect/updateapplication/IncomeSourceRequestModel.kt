/*
 * Describes one income source with a required description; type falls back to "OTHER" when no
 * value is passed.
 */
package com.jalmevex.networkingmodel.prospect.updateapplication

data class IncomeSourceRequestModel(
    val description: String,
    val natureOfWorkId: Long?,
    val type: String = "OTHER"
)
