package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentServiceHolder
import unnamed.du8

/**
 * Wraps the payments API resolved from the scope; second argument ignored.
 */
val PaymentServiceHolderDefinition: (Scope, du8) -> Any = { scope, _ ->
    PaymentServiceHolder(paymentService = scope.get())
}
