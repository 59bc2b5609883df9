/*
 * Narrows TransferResponse so that the constructor accepts only an OtherTransferOutput; all seven
 * arguments are forwarded unchanged.
 */
package com.jalmevex.networkingmodel.transfer.other

import com.jalmevex.networkingmodel.transfer.TransferResponse

/**
 * The inherited output property is still typed TransferOutput?, so callers must cast it to reach
 * referenceNumber.
 */
class OtherTransferResponse(operationId: Long,
                            success: Boolean,
                            confirmationType: String,
                            confirmationRecipient: String,
                            status: String,
                            description: String?,
                            output: OtherTransferOutput?
): TransferResponse(operationId, success, confirmationType, confirmationRecipient, status, description, output)
