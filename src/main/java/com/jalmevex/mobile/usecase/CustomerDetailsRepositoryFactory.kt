/*
 * Koin definition that builds a CustomerDetailsRepository from the CustomerApiService and
 * CustomerDetailsMapper resolved in the requesting scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CustomerApiService
import unnamed.CustomerDetailsMapper
import unnamed.CustomerDetailsRepository

object CustomerDetailsRepositoryFactory : Function2<Scope, DefinitionParameters, Any> {
    /**
     * Arguments are passed in constructor order, and p2 is unused.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = CustomerDetailsRepository(
        p1.get<CustomerApiService>(),
        p1.get<CustomerDetailsMapper>()
    )
}
