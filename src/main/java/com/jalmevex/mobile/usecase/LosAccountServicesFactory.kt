/*
 * Creates LosAccountServices from the LosService and AccountRepository resolved through the
 * caller's Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountRepository
import unnamed.LosAccountServices
import unnamed.LosService
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object LosAccountServicesFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // LosService is fetched before AccountRepository, and a missing definition for either
        // stops construction before any object is returned.
        return LosAccountServices(
            scope.get<LosService>(),
            scope.get<AccountRepository>()
        )
    }
}
