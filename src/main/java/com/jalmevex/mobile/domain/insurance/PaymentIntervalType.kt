/*
 * Lists how often a payment recurs: once, monthly or yearly.
 */
package com.jalmevex.mobile.domain.insurance

enum class PaymentIntervalType {
    ONE_TIME, MONTHLY, YEARLY
}
