package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsServiceHolder2
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

/**
 * AddonsServiceHolder2 takes AddonsApi as its sole constructor argument.
 */
class UseCaseModuleLambda59 : Lambda<AddonsServiceHolder2>(2), TwoArgFunction<Scope, ParametersHolder, AddonsServiceHolder2> {

    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsServiceHolder2 {
        val scope = scopeArg

        return AddonsServiceHolder2(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda59 = UseCaseModuleLambda59()
    }
}
