/*
 * Enumerates four password complexity levels; the constants themselves carry no fields or rules.
 */
package com.jalmevex.networkingmodel.common.auth

enum class PasswordComplexity {
    PASSCODE_SHORT,
    RANDOM_HASH,
    SECURE_PASSWORD,
    SECURE_PASSWORD_STRONG
}
