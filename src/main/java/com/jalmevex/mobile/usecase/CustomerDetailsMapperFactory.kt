package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.CustomerDetailsMapper
import unnamed.du8

/**
 * Needs nothing from the scope; every invocation constructs a new mapper.
 */
object CustomerDetailsMapperFactory : Function2<Scope, du8, Any> {
    override fun invoke(p1: Scope, p2: du8): Any = CustomerDetailsMapper()
}
