/*
 * Koin definition that builds a ComplexityAwareService from two dependencies resolved out of the
 * requesting scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.ComplexityAwareService
import unnamed.PasswordComplexityToSecretTypeMapper

object ComplexityAwareServiceFactory : Function2<Scope, DefinitionParameters, Any> {
    /**
     * It returns Any so the object fits Koin's generic definition signature, and p2 is never read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = ComplexityAwareService(
            p1.get<CommonApi>(), p1.get<PasswordComplexityToSecretTypeMapper>())
}
