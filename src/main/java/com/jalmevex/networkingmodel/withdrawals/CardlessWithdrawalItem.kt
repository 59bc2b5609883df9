/*
 * One cardless withdrawal record with amounts, a reference, a status and a QR string that may be
 * null.
 */
package com.jalmevex.networkingmodel.withdrawals

data class CardlessWithdrawalItem(
    val amount: Double,
    val customerWithdrawal: Boolean,
    val feeAmount: Double,
    val id: Long,
    val referenceNo: String,
    val registeredOn: String,
    val status: CardlessWithdrawalStatus,
    val qrString: String?
)
