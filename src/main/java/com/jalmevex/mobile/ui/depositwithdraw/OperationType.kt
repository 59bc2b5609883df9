/*
 * Names the two operation kinds and maps each onto a partner operation group, WITHDRAW becoming
 * WITHDRAWAL.
 */
package com.jalmevex.mobile.ui.depositwithdraw

import com.jalmevex.networkingmodel.system.PartnerOperationGroup

enum class OperationType {
    DEPOSIT,
    WITHDRAW;

    fun toPartnerOperationGroup(): PartnerOperationGroup =
        when (this) {
            DEPOSIT -> PartnerOperationGroup.DEPOSIT
            WITHDRAW -> PartnerOperationGroup.WITHDRAWAL
        }
}
