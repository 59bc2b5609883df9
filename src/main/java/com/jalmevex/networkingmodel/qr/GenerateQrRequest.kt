/*
 * Request body for QR generation for one account; the payment system defaults to "INSTAPAY" and
 * the amount to null.
 */
package com.jalmevex.networkingmodel.qr

data class GenerateQrRequest(
    val accountId: Long,
    val qrPhPaymentSystem: String = "INSTAPAY",
    val transactionAmount: Double? = null
)
