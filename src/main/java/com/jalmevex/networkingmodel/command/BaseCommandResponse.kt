package com.jalmevex.networkingmodel.command

/**
 * Open base for a command's status and payload and whether it needs confirmation; the recipient
 * type defaults to SMS.
 */
open class BaseCommandResponse(
    var commandId: Long,
    var confirmationRequired: Boolean,
    var confirmationType: String,
    var confirmationRecipient: String?,
    var status: String,
    var payload: String?,
    var confirmationRecipientType: ConfirmationRecipientType = ConfirmationRecipientType.SMS
)
