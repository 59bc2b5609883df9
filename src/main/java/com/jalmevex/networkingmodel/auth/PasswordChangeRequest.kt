package com.jalmevex.networkingmodel.auth

/**
 * Password change payload: the new secret is required, and the old secret defaults to null when
 * omitted.
 */
data class PasswordChangeRequest(
    val newSecret: String,
    val oldSecret: String? = null
)
