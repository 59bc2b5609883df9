/*
 * Supplies a Koin definition body that builds AddonsUseCases around the scope's AddonsApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsUseCases
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda58 : Lambda<AddonsUseCases>(2), TwoArgFunction<Scope, ParametersHolder, AddonsUseCases> {

    /**
     * This makes a single unqualified lookup with no parameters. Many definitions in this package
     * resolve the same AddonsApi type the same way.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsUseCases {
        val scope = scopeArg

        return AddonsUseCases(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda58 = UseCaseModuleLambda58()
    }
}
