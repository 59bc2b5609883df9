package com.jalmevex.networkingmodel.auth

/**
 * The three customer account states that AuthResponse reports in its status field.
 */
enum class CustomerStatus {
    ACTIVE,
    SUSPENDED,
    FOR_CLOSING
}
