/*
 * Creates ProfileDataSources from eight dependencies, each resolved from the Koin scope by the
 * type of the constructor parameter it fills, so all eight need registered definitions.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.ProfileDataSources

internal object UseCaseDefinition112 : (Scope, ParametersHolder) -> ProfileDataSources {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProfileDataSources =
        ProfileDataSources(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
