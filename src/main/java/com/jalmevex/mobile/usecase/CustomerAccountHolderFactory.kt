package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.AccountRepository
import unnamed.CustomerAccountHolder
import unnamed.CustomerApiService
import unnamed.du8

/**
 * Resolves both dependencies from the Koin scope on each call; the second argument is unused.
 */
object CustomerAccountHolderFactory : Function2<Scope, du8, Any> {
    override fun invoke(p1: Scope, p2: du8): Any = CustomerAccountHolder(
        p1.get<CustomerApiService>(),
        p1.get<AccountRepository>()
    )
}
