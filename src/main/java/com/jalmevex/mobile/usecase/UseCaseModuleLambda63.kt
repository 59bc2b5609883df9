/*
 * Supplies a Koin definition body that builds a TelemedicinePaymentInteractor around the scope's
 * AddonsApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.ParametersHolder
import unnamed.TelemedicinePaymentInteractor
import unnamed.TwoArgFunction

class UseCaseModuleLambda63 : Lambda<TelemedicinePaymentInteractor>(2), TwoArgFunction<Scope, ParametersHolder, TelemedicinePaymentInteractor> {

    /**
     * It uses one unqualified lookup and no parameters. If the scope has no AddonsApi definition,
     * Koin throws here and the interactor is never constructed.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): TelemedicinePaymentInteractor {
        val scope = scopeArg

        return TelemedicinePaymentInteractor(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda63 = UseCaseModuleLambda63()
    }
}
