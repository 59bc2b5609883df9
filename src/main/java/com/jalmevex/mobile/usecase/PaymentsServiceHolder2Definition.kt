package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentsServiceHolder2
import unnamed.du8

/**
 * Same single dependency as PaymentServiceHolder, resolved from the given scope.
 */
val PaymentsServiceHolder2Definition: (Scope, du8) -> Any = { scope, _ ->
    PaymentsServiceHolder2(paymentsService = scope.get())
}
