/*
 * Assembles SessionDependencies from a TokenStore, an AccountRepository and a UserTypeProvider,
 * each resolved from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountRepository
import unnamed.ParametersHolder
import unnamed.SessionDependencies
import unnamed.TokenStore
import unnamed.TwoArgFunction
import unnamed.UserTypeProvider

object SessionDependenciesFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Lookups run in argument order with TokenStore first, the first missing definition aborts
        // construction, and params is never read.
        return SessionDependencies(
            scope.get<TokenStore>(),
            scope.get<AccountRepository>(),
            scope.get<UserTypeProvider>()
        )
    }
}
