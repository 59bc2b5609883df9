package com.jalmevex.networkingmodel.auth

/**
 * The four user groups that AuthResponse can assign to an authenticated user.
 */
enum class UserGroup {
    PROSPECT,
    CUSTOMER,
    ADMIN,
    PARTNER
}
