package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.ComplexityAwareService
import unnamed.PasswordComplexityToSecretTypeMapper
import unnamed.du8

object ComplexityAwareServiceFactory : Function2<Scope, du8, Any> {
    /**
     * Uses the same api and mapper types as the fetcher factory, without the payload provider.
     */
    override fun invoke(p1: Scope, p2: du8): Any = ComplexityAwareService(
            p1.get<CommonApi>(), p1.get<PasswordComplexityToSecretTypeMapper>())
}
