/*
 * Creates a GamificationModule from one dependency that the passed Koin scope resolves by
 * parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GamificationModule
import unnamed.ParametersHolder

internal object UseCaseDefinition114 : (Scope, ParametersHolder) -> GamificationModule {
    override fun invoke(scope: Scope, holder: ParametersHolder): GamificationModule =
        GamificationModule(scope.get())
}
