/*
 * Builds a ProspectUserTypeResolver for Koin, resolving the prospect applications service and user
 * type provider from the scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProspectUserTypeResolver

val ProspectUserTypeResolverDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    ProspectUserTypeResolver(
        prospectApplicationsService = scope.get(),
        userTypeProvider = scope.get(),
    )
}
