package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.CustomerApiService
import unnamed.CustomerDependencies
import unnamed.du8

/**
 * Resolves only the api service from the Koin scope; the second argument is unused.
 */
object CustomerDependenciesFactory : Function2<Scope, du8, Any> {
    override fun invoke(p1: Scope, p2: du8): Any = CustomerDependencies(
        p1.get<CustomerApiService>()
    )
}
