/*
 * Adds an optional telemedicine payment output to the shared command response, passing all six
 * base fields unchanged to BaseCommandResponse.
 */
package com.jalmevex.networkingmodel.telemedicine

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class TelemedicinePaymentResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    payload: String,

    val output: TelemedicinePaymentOutput?
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, payload)
