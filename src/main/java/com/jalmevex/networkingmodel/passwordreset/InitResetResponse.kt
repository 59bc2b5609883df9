/*
 * Returns a resetToken, the allowed confirmation options and one ComplexityStrategy together.
 */
package com.jalmevex.networkingmodel.passwordreset

data class InitResetResponse(
    val allowedConfirmationOptions: List<AllowedConfirmationType>,
    val resetToken: String,
    val secretComplexityStrategy: ComplexityStrategy
)
