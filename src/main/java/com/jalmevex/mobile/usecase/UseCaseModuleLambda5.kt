/*
 * Supplies a Koin definition body that wraps the scope's CurrencyFormatter in a
 * PaymentProductMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.CurrencyFormatter
import unnamed.ParametersHolder
import unnamed.PaymentProductMapper
import unnamed.TwoArgFunction

class UseCaseModuleLambda5 : Lambda<PaymentProductMapper>(2), TwoArgFunction<Scope, ParametersHolder, PaymentProductMapper> {

    /**
     * The formatter is resolved with no qualifier and no parameters, so the unqualified
     * CurrencyFormatter definition is used. UseCaseModuleLambda6 feeds the same type to
     * PaymentProductMapper2.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PaymentProductMapper {
        val scope = scopeArg

        return PaymentProductMapper(
            scope.get(CurrencyFormatter::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda5 = UseCaseModuleLambda5()
    }
}
