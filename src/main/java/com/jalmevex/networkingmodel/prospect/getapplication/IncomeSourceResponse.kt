/*
 * Holds one income source. As a plain, non-data class it compares by reference, and every property
 * may be null.
 */
package com.jalmevex.networkingmodel.prospect.getapplication

import com.jalmevex.networkingmodel.enums.IncomeSourceType

class IncomeSourceResponse(
  val description: String?,
  val id: Long?,
  val income: Double?,
  val natureOfWorkId: Long?,
  val natureOfWorkRemarks: String?,
  val primary: Boolean?,
  val type: IncomeSourceType?
)
