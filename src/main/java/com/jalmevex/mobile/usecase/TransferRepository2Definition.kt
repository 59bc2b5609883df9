package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.TransferRepository2
import unnamed.du8

/**
 * Resolves only the payments API; the second argument is never read.
 */
val TransferRepository2Definition: (Scope, du8) -> Any = { scope, _ ->
    TransferRepository2(
        paymentsService = scope.get(),
    )
}
