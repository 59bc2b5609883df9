package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CustomerLoginUseCase
import unnamed.du8

object CustomerLoginUseCaseFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Eight lookups run in order, and the first unresolved type aborts construction.
        return CustomerLoginUseCase(
            scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
