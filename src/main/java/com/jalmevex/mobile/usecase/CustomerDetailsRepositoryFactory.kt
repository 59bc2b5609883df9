package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.CustomerApiService
import unnamed.CustomerDetailsMapper
import unnamed.CustomerDetailsRepository
import unnamed.du8

/**
 * The mapper must also be registered in this scope, or Koin's get throws before construction.
 */
object CustomerDetailsRepositoryFactory : Function2<Scope, du8, Any> {
    override fun invoke(p1: Scope, p2: du8): Any = CustomerDetailsRepository(
        p1.get<CustomerApiService>(),
        p1.get<CustomerDetailsMapper>()
    )
}
