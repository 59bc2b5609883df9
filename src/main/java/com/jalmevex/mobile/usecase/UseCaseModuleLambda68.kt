/*
 * Supplies a Koin definition body that builds an AddonsServiceProvider around the scope's
 * AddonsApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsServiceProvider
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda68 : Lambda<AddonsServiceProvider>(2), TwoArgFunction<Scope, ParametersHolder, AddonsServiceProvider> {

    /**
     * This makes a single unqualified lookup with no parameters. The resolved AddonsApi is the
     * only constructor argument.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsServiceProvider {
        val scope = scopeArg

        return AddonsServiceProvider(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda68 = UseCaseModuleLambda68()
    }
}
