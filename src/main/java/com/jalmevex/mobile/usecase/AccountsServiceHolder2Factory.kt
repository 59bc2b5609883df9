/*
 * Constructs an AccountsServiceHolder2 from the AccountsService that the supplied Koin scope
 * resolves.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountsService
import unnamed.AccountsServiceHolder2
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object AccountsServiceHolder2Factory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invocation creates a new holder, and params is never read, so definition parameters
        // have no effect here.
        return AccountsServiceHolder2(
            scope.get<AccountsService>()
        )
    }
}
