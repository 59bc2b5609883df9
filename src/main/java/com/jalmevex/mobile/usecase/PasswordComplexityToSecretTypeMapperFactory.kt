/*
 * Koin definition that returns a new PasswordComplexityToSecretTypeMapper, a type that
 * ComplexityAwareServiceFactory and SecretComplexityFetcherFactory both request from scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.PasswordComplexityToSecretTypeMapper

object PasswordComplexityToSecretTypeMapperFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any = PasswordComplexityToSecretTypeMapper()
}
