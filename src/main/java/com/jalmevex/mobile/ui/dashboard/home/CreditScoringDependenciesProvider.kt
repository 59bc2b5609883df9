/*
 * Resolves CreditScoringDependencies from the captured Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; a null qualifier selects the type's default definition.
 */
package com.jalmevex.mobile.ui.dashboard.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import unnamed.CreditScoringDependencies

class CreditScoringDependenciesProvider(scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> CreditScoringDependencies {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition? = parameters
    val scope: Scope = scope

    override fun invoke(): CreditScoringDependencies {
        return scope.get(CreditScoringDependencies::class, qualifier, parameters)
    }
}
