/*
 * Constructs a ProspectApplicationsModule from two dependencies fetched from the Koin scope, each
 * typed by its constructor argument position; the definition parameters are ignored.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProspectApplicationsModule

object ProspectApplicationsModuleFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return ProspectApplicationsModule(
            scope.get(),
            scope.get()
        )
    }
}
