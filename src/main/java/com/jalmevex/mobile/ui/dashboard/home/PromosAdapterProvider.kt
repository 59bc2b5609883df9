/*
 * Looks up a PromosAdapter in the captured Koin scope on every invocation with the stored
 * qualifier and parameter definition, so whether instances are reused depends on that scope's
 * definition.
 */
package com.jalmevex.mobile.ui.dashboard.home

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import unnamed.PromosAdapter

class PromosAdapterProvider(scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> PromosAdapter {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition? = parameters
    val scope: Scope = scope

    override fun invoke(): PromosAdapter {
        return scope.get(PromosAdapter::class, qualifier, parameters)
    }
}
