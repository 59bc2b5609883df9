package com.jalmevex.networkingmodel.command

/**
 * Delivery channels for confirmations; BaseCommandResponse defaults to SMS.
 */
enum class ConfirmationRecipientType() {
    SMS,
    EMAIL
}
