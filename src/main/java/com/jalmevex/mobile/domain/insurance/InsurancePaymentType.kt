/*
 * Declares three constants, MONTHLY, YEARLY and ONE_TIME, without fields or methods.
 */
package com.jalmevex.mobile.domain.insurance

enum class InsurancePaymentType {
    MONTHLY,
    YEARLY,
    ONE_TIME
}
