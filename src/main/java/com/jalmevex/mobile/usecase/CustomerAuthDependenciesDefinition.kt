/*
 * Builds CustomerAuthDependencies for Koin, resolving its auth service and credential-saving use
 * case by type from the scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CustomerAuthDependencies

val CustomerAuthDependenciesDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    CustomerAuthDependencies(
        customerAuthService = scope.get(),
        saveCredentialsUseCase = scope.get(),
    )
}
