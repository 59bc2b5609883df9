/*
 * Creates a new LosSimulationsMapper on each invoke, with no constructor arguments to resolve from
 * the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosSimulationsMapper
import unnamed.ParametersHolder

internal object UseCaseDefinition105 : (Scope, ParametersHolder) -> LosSimulationsMapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosSimulationsMapper =
        LosSimulationsMapper()
}
