/*
 * Creates a CustomerInteractor backed by the CustomerService that the given Koin scope resolves.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CustomerInteractor
import unnamed.CustomerService
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object CustomerInteractorFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // params is ignored, and the CustomerService lookup is the only dependency this definition
        // needs.
        return CustomerInteractor(
            scope.get<CustomerService>()
        )
    }
}
