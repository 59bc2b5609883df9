package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentsDependencies
import unnamed.du8

/**
 * Depends on the same payments API binding as the other payment holders here.
 */
val PaymentsDependenciesDefinition: (Scope, du8) -> Any = { scope, _ ->
    PaymentsDependencies(
        paymentsService = scope.get(),
    )
}
