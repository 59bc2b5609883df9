/*
 * Creates an AccountsServiceHolder2Second wired to the AccountsService resolved through the given
 * Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountsService
import unnamed.AccountsServiceHolder2Second
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

/**
 * The arity 2 passed to Lambda matches invoke's two arguments, scope and params, and the result is
 * widened to Any.
 */
object AccountsServiceHolder2SecondFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AccountsServiceHolder2Second(
            scope.get<AccountsService>()
        )
    }
}
