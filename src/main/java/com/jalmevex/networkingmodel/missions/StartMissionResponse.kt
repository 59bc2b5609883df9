/*
 * A command response for starting a mission: the six shared fields pass straight to
 * BaseCommandResponse, and only output is held here.
 */
package com.jalmevex.networkingmodel.missions

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class StartMissionResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: StartMissionOutput
) : BaseCommandResponse(
    id,
    success,
    confirmationType,
    confirmationRecipient,
    status,
    message
)
