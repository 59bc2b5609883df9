/*
 * Builds an OperationCommandDispatcher around the CustomerService resolved from the given Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CustomerService
import unnamed.OperationCommandDispatcher
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object OperationCommandDispatcherFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // params is unused, and the dispatcher receives the same CustomerService type that
        // CustomerInteractorFactory resolves.
        return OperationCommandDispatcher(
            scope.get<CustomerService>()
        )
    }
}
