/*
 * Fetches ScreenContract from the captured Koin scope whenever invoked, with the qualifier and
 * parameters kept as given; a missing definition makes the Koin lookup throw.
 */
package com.jalmevex.mobile.ui.dashboard.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import unnamed.ScreenContract

class ScreenContractProvider(scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> ScreenContract {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition? = parameters
    val scope: Scope = scope

    override fun invoke(): ScreenContract {
        return scope.get(ScreenContract::class, qualifier, parameters)
    }
}
