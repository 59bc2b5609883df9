/*
 * Supplies a Koin definition body that builds a PendingWithdrawalChecker from the scope's
 * AddonsApi and AccountsRepository.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AccountsRepository
import unnamed.AddonsApi
import unnamed.ParametersHolder
import unnamed.PendingWithdrawalChecker
import unnamed.TwoArgFunction

class UseCaseModuleLambda66 : Lambda<PendingWithdrawalChecker>(2), TwoArgFunction<Scope, ParametersHolder, PendingWithdrawalChecker> {

    /**
     * The two lookups use no qualifier or parameters and are passed by position, API first and
     * repository second. A missing definition for either makes Koin throw before the checker
     * exists.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PendingWithdrawalChecker {
        val scope = scopeArg

        return PendingWithdrawalChecker(
            scope.get(AddonsApi::class, null, null),
            scope.get(AccountsRepository::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda66 = UseCaseModuleLambda66()
    }
}
