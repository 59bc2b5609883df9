/*
 * Adds a ClaimGoalOutput to the command fields passed unchanged to BaseCommandResponse.
 */
package com.jalmevex.networkingmodel.missions

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * output is non-null, so Kotlin callers must supply it even with an errorMessage.
 */
class ClaimGoalResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    errorMessage: String?,
    val output: ClaimGoalOutput
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, errorMessage)
