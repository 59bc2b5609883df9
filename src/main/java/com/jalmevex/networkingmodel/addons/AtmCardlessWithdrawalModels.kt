/*
 * Declares the request bodies and the command response for ATM cardless withdrawal: a calculation
 * request, a withdrawal for the customer and one for a non-customer recipient. The response
 * extends BaseCommandResponse and adds an optional output.
 */
package com.jalmevex.networkingmodel.addons

import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Requests and command response of the ATM cardless withdrawal endpoints. Amounts are whole pesos.
 */
class CalculateAtmCardlessWithdrawalRequest(val amount: Int, val accountId: Long)

/**
 * Unlike the other two requests, this amount is a Double, and the request carries a confirmed
 * flag.
 */
class CustomerAtmCardlessWithdrawalRequest(val amount: Double, val accountId: Long, val confirmed: Boolean)

class NonCustomerAtmCardlessWithdrawalRequest(
    val amount: Int,
    val accountId: Long,
    val recipient: NonCustomerAtmCardlessWithdrawalRecipient
)

/**
 * Email and middle name are the only optional recipient fields.
 */
class NonCustomerAtmCardlessWithdrawalRecipient(
    val barangay: String,
    val city: String,
    val street: String,
    val emailAddress: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val mobileNumber: String
)

class AtmCardlessWithdrawalOutput(
    val operationId: Long,
    val referenceNumber: String,
    val validUntil: String,
    val qrString: String?,
    val cardlessWithdrawalOperationId: Long
)

/**
 * output is nullable, so callers must check it before reading the operation or reference details.
 */
class AtmCardlessWithdrawalResponse(
    commandId: Long,
    confirmationRequired: Boolean,
    confirmationType: String,
    confirmationRecipient: String?,
    status: String,
    payload: String?,
    val output: AtmCardlessWithdrawalOutput?
) : BaseCommandResponse(commandId, confirmationRequired, confirmationType, confirmationRecipient, status, payload)
