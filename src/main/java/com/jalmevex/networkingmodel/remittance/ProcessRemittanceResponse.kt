package com.jalmevex.networkingmodel.remittance

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Response for ProcessRemittance command.
 */
class ProcessRemittanceResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: ProcessRemittanceOutput?
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, message)
