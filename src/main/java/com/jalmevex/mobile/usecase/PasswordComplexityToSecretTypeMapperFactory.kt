package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.PasswordComplexityToSecretTypeMapper
import unnamed.du8

object PasswordComplexityToSecretTypeMapperFactory : Function2<Scope, du8, Any> {
    /**
     * Takes no dependencies; both arguments are ignored and a new mapper is built each call.
     */
    override fun invoke(scope: Scope, parametersHolder: du8): Any = PasswordComplexityToSecretTypeMapper()
}
