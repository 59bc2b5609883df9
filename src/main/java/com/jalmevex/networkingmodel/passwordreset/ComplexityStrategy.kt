/*
 * Three values that InitResetResponse carries as its secretComplexityStrategy field.
 */
package com.jalmevex.networkingmodel.passwordreset

enum class ComplexityStrategy {
    RANDOM_HASH, SECURE_PASSWORD, SECURE_PASSWORD_STRONG
}
