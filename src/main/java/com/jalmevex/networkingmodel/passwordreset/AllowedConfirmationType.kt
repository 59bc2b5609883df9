/*
 * Pairs a recipient string with a ConfirmationType, listed inside InitResetResponse.
 */
package com.jalmevex.networkingmodel.passwordreset

data class AllowedConfirmationType(
    val confirmationRecipient: String,
    val confirmationType: ConfirmationType
)
