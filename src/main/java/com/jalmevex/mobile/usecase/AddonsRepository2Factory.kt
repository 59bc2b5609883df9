package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddonsRepository2

object AddonsRepository2Factory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // Lookups may fall back from this scope to its linked parent scopes.
        return AddonsRepository2(scope.get(), scope.get())
    }
}
