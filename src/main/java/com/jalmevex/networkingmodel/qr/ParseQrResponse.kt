package com.jalmevex.networkingmodel.qr

/**
 * Data read from a parsed QR code.
 */
data class ParseQrResponse(
    val amount: Double?,
    val bankCode: String?,
    val recipientName: String?,
    val targetAccountNumber: String,
    val transferType: QrPhTransferType
)
