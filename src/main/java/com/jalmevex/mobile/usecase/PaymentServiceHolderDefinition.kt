/*
 * Builds a PaymentServiceHolder wrapping the payment service resolved by type from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PaymentServiceHolder

val PaymentServiceHolderDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    PaymentServiceHolder(paymentService = scope.get())
}
