package com.jalmevex.networkingmodel.account.verification

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * The command that resubmits a prospect's application; its output names the new application.
 */
class RetryApplicationResponse(
    commandId: Long,
    confirmationRequired: Boolean,
    confirmationType: String,
    confirmationRecipient: String?,
    status: String,
    payload: String?,
    val output: RetryApplicationOutput?
) : BaseCommandResponse(commandId, confirmationRequired, confirmationType, confirmationRecipient, status, payload)

class RetryApplicationOutput(val uuid: String)
