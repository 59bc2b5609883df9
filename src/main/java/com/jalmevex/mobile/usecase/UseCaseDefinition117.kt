/*
 * Creates a GamificationServiceHolder from one Koin-resolved dependency, constructed the same way
 * as in UseCaseDefinition113.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GamificationServiceHolder
import unnamed.ParametersHolder

internal object UseCaseDefinition117 : (Scope, ParametersHolder) -> GamificationServiceHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): GamificationServiceHolder =
        GamificationServiceHolder(scope.get())
}
