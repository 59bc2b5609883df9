package com.jalmevex.networkingmodel.auth

/**
 * Conditions that AuthResponse may list in its nullable restrictions field.
 */
enum class Restrictions {
    FORCE_SECRET_UPDATE,
    DEVICE_ID_MISSING,
    ACCOUNT_SUSPENDED
}
