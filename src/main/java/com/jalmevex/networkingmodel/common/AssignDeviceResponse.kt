/*
 * Adds an optional assign-device output to the shared command response. The six base fields pass
 * straight through to BaseCommandResponse, and output may be null.
 */
package com.jalmevex.networkingmodel.common

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class AssignDeviceResponse(
    sequence: Long,
    authorized: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: AssignDeviceOutput?
) : BaseCommandResponse(sequence, authorized, confirmationType, confirmationRecipient, status, message)
