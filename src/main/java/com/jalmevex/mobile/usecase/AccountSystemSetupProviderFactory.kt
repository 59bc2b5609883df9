/*
 * Builds an AccountSystemSetupProvider around the SystemService resolved from the calling Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountSystemSetupProvider
import unnamed.ParametersHolder
import unnamed.SystemService
import unnamed.TwoArgFunction

object AccountSystemSetupProviderFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    /**
     * Definition parameters are ignored, and the lookup fails at call time if the scope has no
     * SystemService definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AccountSystemSetupProvider(
            scope.get<SystemService>()
        )
    }
}
