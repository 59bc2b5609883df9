package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PostPaymentUseCase
import unnamed.du8

/**
 * Resolves only the payments API; the second argument is never read.
 */
val PostPaymentUseCaseDefinition: (Scope, du8) -> Any = { scope, _ ->
    PostPaymentUseCase(
        paymentsService = scope.get(),
    )
}
