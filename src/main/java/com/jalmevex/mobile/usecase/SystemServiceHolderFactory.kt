/*
 * Creates a SystemServiceHolder wrapping the SystemService that the supplied Koin scope resolves.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.SystemService
import unnamed.SystemServiceHolder
import unnamed.TwoArgFunction

object SystemServiceHolderFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // AccountSystemSetupProviderFactory resolves the same SystemService type, and neither
        // factory reads definition parameters.
        return SystemServiceHolder(
            scope.get<SystemService>()
        )
    }
}
