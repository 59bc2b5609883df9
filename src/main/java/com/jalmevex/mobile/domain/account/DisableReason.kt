/*
 * Reasons an account can be disabled.
 */
package com.jalmevex.mobile.domain.account

enum class DisableReason {
    MAX_LOGIN_ATTEMPTS,
    SYSTEM,
    SYSTEM_FRAUD,
    CONTROL,
    CUSTOMER_REQUEST,
    FRAUD,
    OTHERS
}
