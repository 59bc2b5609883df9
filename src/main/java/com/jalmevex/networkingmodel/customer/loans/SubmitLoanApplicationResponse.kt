/*
 * Adds a loan submission result to the shared command fields, which pass unchanged to
 * BaseCommandResponse.
 */
package com.jalmevex.networkingmodel.customer.loans

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class SubmitLoanApplicationResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: SubmitLoanApplicationOutput?
) : BaseCommandResponse(
    id,
    success,
    confirmationType,
    confirmationRecipient,
    status,
    message
)
