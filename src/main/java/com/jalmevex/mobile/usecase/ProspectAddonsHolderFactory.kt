/*
 * Koin definition that builds a ProspectAddonsHolder around the InitiateBrnApi resolved from the
 * requesting scope, ignoring definition parameters.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.InitiateBrnApi
import unnamed.ProspectAddonsHolder

object ProspectAddonsHolderFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = ProspectAddonsHolder(
        p1.get<InitiateBrnApi>()
    )
}
