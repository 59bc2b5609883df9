/*
 * Creates a LosSimulationsRepository from two Koin-resolved dependencies, with each scope.get()
 * typed by the constructor parameter it fills in order.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosSimulationsRepository
import unnamed.ParametersHolder

internal object UseCaseDefinition108 : (Scope, ParametersHolder) -> LosSimulationsRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosSimulationsRepository =
        LosSimulationsRepository(
            scope.get(),
            scope.get()
        )
}
