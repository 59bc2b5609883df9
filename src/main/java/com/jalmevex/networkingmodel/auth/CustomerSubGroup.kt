package com.jalmevex.networkingmodel.auth

/**
 * The three customer subgroups that AuthResponse reports alongside the broader user group.
 */
enum class CustomerSubGroup {
    BDA,
    RESTRICTED,
    REGULAR
}
