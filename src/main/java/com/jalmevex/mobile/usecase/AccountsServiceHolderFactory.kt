/*
 * Supplies an AccountsServiceHolder built on the AccountsService found in the Koin scope it is
 * handed.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountsService
import unnamed.AccountsServiceHolder
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object AccountsServiceHolderFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // A missing AccountsService definition shows up as a resolution failure here, before the
        // holder is constructed.
        return AccountsServiceHolder(
            scope.get<AccountsService>()
        )
    }
}
