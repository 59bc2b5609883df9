package com.jalmevex.networkingmodel.customer.verification

/**
 * Wraps a single non-null status value from CustomerVerificationStatus.
 */
data class LatestVerificationResponse(
    val status: CustomerVerificationStatus // e.g., NOT_STARTED, IN_PROGRESS, APPROVED, REJECTED
)
