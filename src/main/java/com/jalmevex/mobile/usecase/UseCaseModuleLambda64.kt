/*
 * Supplies a Koin definition body that builds an AddonsInteractor around the scope's AddonsApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsInteractor
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda64 : Lambda<AddonsInteractor>(2), TwoArgFunction<Scope, ParametersHolder, AddonsInteractor> {

    /**
     * This resolves the unqualified AddonsApi definition, the same dependency many sibling
     * definitions take, and passes it as the only constructor argument.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsInteractor {
        val scope = scopeArg

        return AddonsInteractor(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda64 = UseCaseModuleLambda64()
    }
}
