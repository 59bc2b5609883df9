/*
 * Closed set of three constants; an exhaustive when must handle each one.
 */
package com.jalmevex.networkingmodel.insurance

enum class InsurancePaymentIntervals {
    ONE_TIME,
    MONTHLY,
    YEARLY
}
