/*
 * Builds PaymentsDependencies around the payments service resolved by type from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PaymentsDependencies

val PaymentsDependenciesDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    PaymentsDependencies(
        paymentsService = scope.get(),
    )
}
