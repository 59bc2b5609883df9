package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.PaymentDependencies
import unnamed.du8

object PaymentDependenciesFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Both lookups run left to right before the constructor runs.
        return PaymentDependencies(scope.get(), scope.get())
    }
}
