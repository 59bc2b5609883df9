/*
 * Builds TransferDependencies from an AccountsService and a TransferFeeMapper, both resolved
 * through the given Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountsService
import unnamed.ParametersHolder
import unnamed.TransferDependencies
import unnamed.TransferFeeMapper
import unnamed.TwoArgFunction

object TransferDependenciesFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The service is looked up before the fee mapper, each call produces a new
        // TransferDependencies, and params is ignored.
        return TransferDependencies(
            scope.get<AccountsService>(),
            scope.get<TransferFeeMapper>()
        )
    }
}
