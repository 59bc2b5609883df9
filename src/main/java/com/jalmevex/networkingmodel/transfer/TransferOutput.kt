/*
 * Open base class for transfer results. It is not a data class, so instances compare by identity.
 */
package com.jalmevex.networkingmodel.transfer

open class TransferOutput(
    val operationId: Long,
    val invoiceNumber: String?
)
