/*
 * Creates LosSimulationsDependencies from two arguments resolved from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosSimulationsDependencies
import unnamed.ParametersHolder

internal object UseCaseDefinition106 : (Scope, ParametersHolder) -> LosSimulationsDependencies {
    /**
     * Each get() infers its type from the constructor parameter in that position, so both types
     * need registered definitions.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LosSimulationsDependencies =
        LosSimulationsDependencies(
            scope.get(),
            scope.get()
        )
}
