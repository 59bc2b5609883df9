/*
 * Describes one merchant: its flags, an optional icon file id, its operations and operation
 * groups, an ordering number and the partner it belongs to.
 */
package com.jalmevex.networkingmodel.account

import com.jalmevex.networkingmodel.system.OperationProperty
import com.jalmevex.networkingmodel.system.PartnerOperationGroup

data class GetMerchantsResponse(
    val defaultMerchant: Boolean,
    val enabled: Boolean,
    val iconFileId: Int?,
    val id: Long,
    val merchantCode: String,
    val merchantName: String,
    val operations: List<OperationProperty>,
    val operationGroups: List<PartnerOperationGroup>,
    val orderNo: Int,
    val partner: String,
    val partnerId: Long
)
