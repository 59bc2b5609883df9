/*
 * Lists four verification states; their declaration order sets each constant's ordinal.
 */
package com.jalmevex.networkingmodel.customer.verification

enum class CustomerVerificationStatus {
    NOT_STARTED, IN_PROGRESS, APPROVED, REJECTED
}
