/*
 * Koin definition that builds a SecretComplexityFetcher from a CommonApi, a
 * PasswordComplexityToSecretTypeMapper and a PayloadTypeProvider, all three resolved from the
 * requesting scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.PasswordComplexityToSecretTypeMapper
import unnamed.PayloadTypeProvider
import unnamed.SecretComplexityFetcher

object SecretComplexityFetcherFactory : Function2<Scope, DefinitionParameters, Any> {
    /**
     * The parametersHolder argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any = SecretComplexityFetcher(
            scope.get<CommonApi>(), scope.get<PasswordComplexityToSecretTypeMapper>(), scope.get<PayloadTypeProvider>()
    )
}
