package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.TransferRepository2

/**
 * Resolves only the payments API; the second argument is never read.
 */
val TransferRepository2Definition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    TransferRepository2(
        paymentsService = scope.get(),
    )
}
