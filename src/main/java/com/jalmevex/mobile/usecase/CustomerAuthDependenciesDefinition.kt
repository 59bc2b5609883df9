package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CustomerAuthDependencies
import unnamed.du8

/**
 * Resolves the auth service and credential-saving use case from the calling scope.
 */
val CustomerAuthDependenciesDefinition: (Scope, du8) -> Any = { scope, _ ->
    CustomerAuthDependencies(
        customerAuthService = scope.get(),
        saveCredentialsUseCase = scope.get(),
    )
}
