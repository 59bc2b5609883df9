/*
 * Enumerates three insurance statuses: active, cancelled and refunded.
 */
package com.jalmevex.networkingmodel.insurance

enum class InsuranceStatus {
    ACTIVE,
    CANCELLED,
    REFUNDED,
}
