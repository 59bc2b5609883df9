package com.jalmevex.networkingmodel.auth

/**
 * Username change payload that carries only a single alias string.
 */
data class UsernameChangeRequest(
    val alias: String
)
