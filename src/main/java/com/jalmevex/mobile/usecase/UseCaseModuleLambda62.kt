/*
 * Supplies a Koin definition body that builds an AddonsServiceHolder3 around the scope's
 * AddonsApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsServiceHolder3
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda62 : Lambda<AddonsServiceHolder3>(2), TwoArgFunction<Scope, ParametersHolder, AddonsServiceHolder3> {

    /**
     * The API is resolved by type with no qualifier or parameters, so it is the scope's single
     * unqualified AddonsApi definition.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsServiceHolder3 {
        val scope = scopeArg

        return AddonsServiceHolder3(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        /**
         * This is a static shared instance with no state.
         */
        @JvmField
        val INSTANCE: UseCaseModuleLambda62 = UseCaseModuleLambda62()
    }
}
