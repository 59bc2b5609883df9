/*
 * Supplies a Koin definition body that creates PerformNonCustomerAtmCardlessWithdrawalUseCase from
 * the calling scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.PerformNonCustomerAtmCardlessWithdrawalUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

/**
 * PerformNonCustomerAtmCardlessWithdrawalUseCase takes AddonsApi as its sole constructor argument.
 */
class UseCaseModuleLambda59 : Lambda<PerformNonCustomerAtmCardlessWithdrawalUseCase>(2), TwoArgFunction<Scope, ParametersHolder, PerformNonCustomerAtmCardlessWithdrawalUseCase> {

    /**
     * The AddonsApi is resolved by type with a null qualifier and null parameters. If the scope
     * cannot supply it, the Koin lookup throws and the use case is not created.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PerformNonCustomerAtmCardlessWithdrawalUseCase {
        val scope = scopeArg

        return PerformNonCustomerAtmCardlessWithdrawalUseCase(
            scope.get(AddonsApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda59 = UseCaseModuleLambda59()
    }
}
