package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentsHolder
import unnamed.du8

/**
 * Takes only the payments API, resolved by type from the scope.
 */
val PaymentsHolderDefinition: (Scope, du8) -> Any = { scope, _ ->
    PaymentsHolder(paymentsService = scope.get())
}
