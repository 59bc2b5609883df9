/*
 * Wraps the result of creating a loan application. The shared command status fields pass straight
 * to BaseCommandResponse, and output may be null.
 */
package com.jalmevex.networkingmodel.customer.loans

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class CreateLoanApplicationResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: CreateLoanApplicationOutput?
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, message)
