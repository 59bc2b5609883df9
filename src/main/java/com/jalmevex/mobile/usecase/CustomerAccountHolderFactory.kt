/*
 * Koin definition that builds a CustomerAccountHolder from a CustomerApiService and an
 * AccountRepository, both resolved from the requesting scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AccountRepository
import unnamed.CustomerAccountHolder
import unnamed.CustomerApiService

object CustomerAccountHolderFactory : Function2<Scope, DefinitionParameters, Any> {
    /**
     * The definition parameters in p2 are never read.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = CustomerAccountHolder(
        p1.get<CustomerApiService>(),
        p1.get<AccountRepository>()
    )
}
