/*
 * Koin definition that wraps the scope's CustomerApiService in a new CustomerDependencies, without
 * reading the passed definition parameters.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CustomerApiService
import unnamed.CustomerDependencies

object CustomerDependenciesFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = CustomerDependencies(
        p1.get<CustomerApiService>()
    )
}
