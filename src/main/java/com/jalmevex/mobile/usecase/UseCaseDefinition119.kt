/*
 * Creates a GamificationRepository from one dependency that the given Koin scope resolves by its
 * parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GamificationRepository
import unnamed.ParametersHolder

internal object UseCaseDefinition119 : (Scope, ParametersHolder) -> GamificationRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): GamificationRepository =
        GamificationRepository(scope.get())
}
