/*
 * Extends BaseCommandResponse with an optional TransferOutput, passing the first six constructor
 * arguments to it in the same order.
 */
package com.jalmevex.networkingmodel.transfer

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Because the class is open, a subclass can pass a narrower output type, as OtherTransferResponse
 * does.
 */
open class TransferResponse(operationId: Long,
                            success: Boolean,
                            confirmationType: String,
                            confirmationRecipient: String,
                            status: String,
                            description: String?,
                            val output: TransferOutput?
) : BaseCommandResponse(operationId, success, confirmationType, confirmationRecipient, status, description)
