/*
 * Lists three payment intervals; PaymentOption uses this type for its interval.
 */
package com.jalmevex.networkingmodel.telemedicine

enum class PaymentInterval {
    ONE_TIME, MONTHLY, QUARTERLY
}
