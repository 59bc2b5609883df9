/*
 * Builds a PaymentsApiUseCase from the scope's payments API, ignoring the du8 argument.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentsApiUseCase
import unnamed.du8

val PaymentsApiUseCaseDefinition: (Scope, du8) -> Any = { scope, _ ->
    PaymentsApiUseCase(
        paymentsApi = scope.get(),
    )
}
