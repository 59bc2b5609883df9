/*
 * Enumerates repayment schedules used by loan simulations, payment options and pre-approved loans.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class PaymentInterval {
    DAILY,
    WEEKLY,
    FORTNIGHTLY,
    EVERY_30_DAYS,
    MONTHLY,
    MONTHLY_LAST_DAY,
    SEMIMONTHLY_1_16,
    SEMIMONTHLY_15_30,
    SEMIMONTHLY_GRANT_DATE,
    QUARTERLY,
    SEMIANNUAL,
    YEARLY,
    CUSTOM,
    SINGLE_PAYMENT,
}
