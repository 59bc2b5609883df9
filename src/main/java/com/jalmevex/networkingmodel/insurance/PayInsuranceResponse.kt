package com.jalmevex.networkingmodel.insurance

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Represents a pay insurance response
 */
class PayInsuranceResponse(
        id: Long,
        isSuccessful: Boolean,
        confirmationType: String,
        confirmationRecipient: String,
        status: String,
        message: String?,
        val output: PayInsuranceOutput?
) : BaseCommandResponse(id, isSuccessful, confirmationType, confirmationRecipient, status, message)
