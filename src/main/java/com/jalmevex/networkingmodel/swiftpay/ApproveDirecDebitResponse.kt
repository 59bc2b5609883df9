/*
 * Extends the shared command response with an optional approval output payload.
 */
package com.jalmevex.networkingmodel.swiftpay

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Passes its first six parameters unchanged to BaseCommandResponse; output is nullable, so callers
 * cannot count on it being present, and as a plain class it compares by identity.
 */
class ApproveDirecDebitResponse(
    commandId: Long,
    successful: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    errorMessage: String?,
    val output: ApproveDirecDebitOutput?
) : BaseCommandResponse(
    commandId,
    successful,
    confirmationType,
    confirmationRecipient,
    status,
    errorMessage
)
