/*
 * Produces a CreditScoreRepository whose single dependency is resolved from the Koin scope by
 * inferred type; the passed parameters are not used.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CreditScoreRepository

object CreditScoreRepositoryFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return CreditScoreRepository(scope.get())
    }
}
