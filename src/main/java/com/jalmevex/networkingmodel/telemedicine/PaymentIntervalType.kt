/*
 * Lists the same three constants as PaymentInterval, but as a separate type.
 */
package com.jalmevex.networkingmodel.telemedicine

enum class PaymentIntervalType {
    ONE_TIME, MONTHLY, QUARTERLY
}
