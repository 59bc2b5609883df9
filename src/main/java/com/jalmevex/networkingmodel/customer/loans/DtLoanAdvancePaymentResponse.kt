/*
 * Wraps the result of an advance loan payment. The shared status fields pass to
 * BaseCommandResponse, and unlike the loan application response, output here is never null.
 */
package com.jalmevex.networkingmodel.customer.loans

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class DtLoanAdvancePaymentResponse(
    id: Long,
    success: Boolean,
    confirmationType: String,
    confirmationRecipient: String,
    status: String,
    message: String?,
    val output: DtLoanAdvancePaymentOutput
) : BaseCommandResponse(id, success, confirmationType, confirmationRecipient, status, message)
