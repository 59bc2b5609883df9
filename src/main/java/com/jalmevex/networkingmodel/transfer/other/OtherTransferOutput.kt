/*
 * Adds a non-null referenceNumber to the transfer output and forwards operationId and
 * invoiceNumber to TransferOutput.
 */
package com.jalmevex.networkingmodel.transfer.other

import com.jalmevex.networkingmodel.transfer.TransferOutput

class OtherTransferOutput(operationId: Long,
                          invoiceNumber: String?,
                          val referenceNumber: String
): TransferOutput(operationId, invoiceNumber)
