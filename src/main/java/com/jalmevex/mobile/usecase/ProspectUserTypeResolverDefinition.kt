package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ProspectUserTypeResolver
import unnamed.du8

/**
 * Combines the prospect applications service and user type provider, both resolved by type.
 */
val ProspectUserTypeResolverDefinition: (Scope, du8) -> Any = { scope, _ ->
    ProspectUserTypeResolver(
        prospectApplicationsService = scope.get(),
        userTypeProvider = scope.get(),
    )
}
