/*
 * Describes one field: orderNo is a Double, while maxLength and options may be null.
 */
package com.jalmevex.networkingmodel.payments

data class DynamicFieldResponse(
    val code: String,
    val name: String,
    val orderNo: Double,
    val required: Boolean,
    val type: DynamicFieldTypeResponse,
    val maxLength: Int?,
    val options: List<DynamicFieldOptionsResponse>?
)
