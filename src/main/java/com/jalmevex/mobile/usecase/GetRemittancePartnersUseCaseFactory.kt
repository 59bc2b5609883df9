package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GetRemittancePartnersUseCase
import unnamed.du8

object GetRemittancePartnersUseCaseFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Lookups may fall back from this scope to its linked parent scopes.
        return GetRemittancePartnersUseCase(scope.get(), scope.get())
    }
}
