/*
 * Extends the shared command response with an optional typed output: the six common fields pass
 * unchanged to BaseCommandResponse, and output may be null.
 */
package com.jalmevex.networkingmodel.prospect.activatealias

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class ActivateProspectAliasResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: ActivateProspectAliasOutput?
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, message)
