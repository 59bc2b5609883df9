/*
 * Builds an AddonsHolder by resolving its one constructor dependency from the Koin scope; the
 * definition parameters are never read.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddonsHolder

object AddonsHolderFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return AddonsHolder(scope.get())
    }
}
