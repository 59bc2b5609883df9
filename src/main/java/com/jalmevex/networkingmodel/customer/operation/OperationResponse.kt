/*
 * Adds an operation's output to the shared command fields, which pass unchanged to
 * BaseCommandResponse.
 */
package com.jalmevex.networkingmodel.customer.operation

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class OperationResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: OperationOutput?
) : BaseCommandResponse(
    id,
    success,
    confirmationType,
    confirmationRecipient,
    status,
    message
)
