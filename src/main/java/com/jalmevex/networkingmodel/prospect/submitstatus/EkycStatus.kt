/*
 * Names the two outcomes an EkycStatus value can hold: completed or canceled.
 */
package com.jalmevex.networkingmodel.prospect.submitstatus

enum class EkycStatus {
    COMPLETED,
    CANCELED
}
