/*
 * Builds a PaymentsHolder around the payments service resolved by type from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PaymentsHolder

val PaymentsHolderDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    PaymentsHolder(paymentsService = scope.get())
}
