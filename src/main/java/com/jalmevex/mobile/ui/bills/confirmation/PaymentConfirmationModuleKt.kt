/*
 * Registers a Koin module that gives each PaymentConfirmationDialog scope a single shared
 * DynamicFieldSummaryAdapter.
 */
package com.jalmevex.mobile.ui.bills.confirmation

import org.koin.dsl.module
import unnamed.DynamicFieldSummaryAdapter

val paymentConfirmationModule = module {
    scope<PaymentConfirmationDialog> {
        scoped {
            DynamicFieldSummaryAdapter()
        }
    }
}
