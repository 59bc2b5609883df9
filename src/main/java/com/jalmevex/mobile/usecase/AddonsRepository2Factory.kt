package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AddonsRepository2
import unnamed.du8

object AddonsRepository2Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Lookups may fall back from this scope to its linked parent scopes.
        return AddonsRepository2(scope.get(), scope.get())
    }
}
