/*
 * Five states an application can hold, declared in this order.
 */
package com.jalmevex.mobile.ui.upgradeaccount

enum class ApplicationStatus {
    INITIATED,
    SEALED,
    SENT_FOR_APPROVAL,
    APPROVED,
    REJECTED
}
