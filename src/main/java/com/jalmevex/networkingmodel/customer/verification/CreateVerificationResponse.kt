/*
 * Adds a nullable verification output to the base command response, passing the other six
 * constructor arguments unchanged to the superclass constructor.
 */
package com.jalmevex.networkingmodel.customer.verification

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class CreateVerificationResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    referenceNo: String?,
    status: String,
    message: String?,
    val output: CreateVerificationOutput?
) : BaseCommandResponse(id, success, confirmationType, referenceNo, status, message)
