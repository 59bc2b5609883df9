/*
 * Supplies a Koin definition body that wraps the scope's CurrencyFormatter in a
 * PaymentProductMapper2.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CurrencyFormatter
import unnamed.ParametersHolder
import unnamed.PaymentProductMapper2
import unnamed.TwoArgFunction

class UseCaseModuleLambda6 : Lambda<PaymentProductMapper2>(2), TwoArgFunction<Scope, ParametersHolder, PaymentProductMapper2> {

    /**
     * The formatter is resolved the same way as in UseCaseModuleLambda5, unqualified and without
     * parameters. Both mappers therefore depend on whatever single CurrencyFormatter definition
     * the scope holds.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PaymentProductMapper2 {
        val scope = scopeArg

        return PaymentProductMapper2(
            scope.get(CurrencyFormatter::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda6 = UseCaseModuleLambda6()
    }
}
