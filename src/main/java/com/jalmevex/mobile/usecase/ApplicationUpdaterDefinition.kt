/*
 * Koin definition that builds an ApplicationUpdater, resolving each of its five collaborators by
 * type from the given scope and ignoring any definition parameters.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ApplicationUpdater

val ApplicationUpdaterDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    ApplicationUpdater(
        prospectApplicationsService = scope.get(),
        applicationDataProvider = scope.get(),
        featureToggles = scope.get(),
        userTypeProvider = scope.get(),
        addonsApi = scope.get(),
    )
}
