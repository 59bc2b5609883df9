/*
 * Builds a PostPaymentUseCase around the payments service resolved by type from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PostPaymentUseCase

val PostPaymentUseCaseDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    PostPaymentUseCase(
        paymentsService = scope.get(),
    )
}
