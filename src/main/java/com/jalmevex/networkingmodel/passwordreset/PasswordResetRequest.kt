/*
 * Combines a ConfirmationType with a resetToken string and a secret string.
 */
package com.jalmevex.networkingmodel.passwordreset

data class PasswordResetRequest(
    val confirmationType: ConfirmationType,
    val resetToken: String,
    val secret: String
)
