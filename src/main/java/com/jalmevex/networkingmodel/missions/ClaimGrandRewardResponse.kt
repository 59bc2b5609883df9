/*
 * Adds a ClaimGrandRewardOutput to the command fields passed unchanged to BaseCommandResponse.
 */
package com.jalmevex.networkingmodel.missions

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * output is non-null, so Kotlin callers must supply it even with an errorMessage.
 */
class ClaimGrandRewardResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    errorMessage: String?,
    val output: ClaimGrandRewardOutput
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, errorMessage)
