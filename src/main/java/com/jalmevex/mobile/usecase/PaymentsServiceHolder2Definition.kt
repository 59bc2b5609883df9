/*
 * Builds a PaymentsServiceHolder2 around the payments service resolved by type from the Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PaymentsServiceHolder2

val PaymentsServiceHolder2Definition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    PaymentsServiceHolder2(paymentsService = scope.get())
}
