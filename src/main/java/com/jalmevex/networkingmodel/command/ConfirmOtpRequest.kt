package com.jalmevex.networkingmodel.command

/**
 * Confirms a command by sending its commandId and payload together with the secret.
 */
data class ConfirmOtpRequest(
    val commandId: Long,
    val payload: String,
    val secret: String
)
