/*
 * Describes one income source with every field nullable; as a plain class, instances compare by
 * identity.
 */
package com.jalmevex.networkingmodel.customer

import com.jalmevex.networkingmodel.enums.IncomeSourceType

class IncomeSourceResponse (
    val description: String?,
    val id: Long?,
    val income: Double?,
    val natureOfWorkId: Long?,
    val natureOfWorkRemarks: String?,
    val primary: Boolean?,
    val type: IncomeSourceType?
)
