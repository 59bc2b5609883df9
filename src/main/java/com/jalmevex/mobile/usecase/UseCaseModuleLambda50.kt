/*
 * Supplies a Koin definition body that builds a CustomerServiceHolder3 around the scope's
 * CustomerApiService.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CustomerApiService
import unnamed.CustomerServiceHolder3
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda50 : Lambda<CustomerServiceHolder3>(2), TwoArgFunction<Scope, ParametersHolder, CustomerServiceHolder3> {

    /**
     * The API is looked up by type with a null qualifier and null parameters. If the scope has no
     * matching definition, Koin's lookup throws and no holder is built.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): CustomerServiceHolder3 {
        val scope = scopeArg

        return CustomerServiceHolder3(
            scope.get(CustomerApiService::class, null, null)
        )
    }

    companion object {
        /**
         * This is a single shared instance exposed as a static field; the class keeps no state
         * between calls.
         */
        @JvmField
        val INSTANCE: UseCaseModuleLambda50 = UseCaseModuleLambda50()
    }
}
