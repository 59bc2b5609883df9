/*
 * Koin definition that returns a new CustomerDetailsMapper on each call, needing nothing from the
 * scope or parameters.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CustomerDetailsMapper

object CustomerDetailsMapperFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = CustomerDetailsMapper()
}
