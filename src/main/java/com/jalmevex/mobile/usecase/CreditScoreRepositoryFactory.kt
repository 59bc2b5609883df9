package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CreditScoreRepository
import unnamed.du8

object CreditScoreRepositoryFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // A failure resolving the dependency propagates, and no instance is returned then.
        return CreditScoreRepository(scope.get())
    }
}
