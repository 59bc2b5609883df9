/*
 * Two values, used by AllowedConfirmationType and again by PasswordResetRequest.
 */
package com.jalmevex.networkingmodel.passwordreset

enum class ConfirmationType {
    SMS, EMAIL
}
