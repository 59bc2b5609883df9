/*
 * Extends BaseCommandResponse, passing the six common fields straight to its constructor and
 * adding a non-null output; only message may be null.
 */
package com.jalmevex.networkingmodel.telemedicine

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class TelemedicineOnBehalfOfResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: TelemedicineOnBehalfOutput,
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, message)
