/*
 * Builds a PaymentProductUseCase from the scope's payments API and mapper, ignoring the du8
 * argument.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentProductUseCase
import unnamed.du8

val PaymentProductUseCaseDefinition: (Scope, du8) -> Any = { scope, _ ->
    PaymentProductUseCase(
        paymentsApi = scope.get(),
        mapper = scope.get(),
    )
}
