/*
 * Two interest kinds a loan model can carry: ADD_ON_RATE and ANNUAL_RATE.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class InterestType {
    ADD_ON_RATE, ANNUAL_RATE
}
