/*
 * Supplies a Koin definition body that builds a PasswordResetInteractor from the scope's
 * PasswordApi and InitResetResponseMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.InitResetResponseMapper
import unnamed.ParametersHolder
import unnamed.PasswordApi
import unnamed.PasswordResetInteractor
import unnamed.TwoArgFunction

class UseCaseModuleLambda55 : Lambda<PasswordResetInteractor>(2), TwoArgFunction<Scope, ParametersHolder, PasswordResetInteractor> {

    /**
     * Both dependencies are resolved unqualified and passed in constructor order. The mapper
     * lookup succeeds only if the scope holds an InitResetResponseMapper definition, such as the
     * one UseCaseModuleLambda54 produces.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PasswordResetInteractor {
        val scope = scopeArg

        return PasswordResetInteractor(
            scope.get(PasswordApi::class, null, null),
            scope.get(InitResetResponseMapper::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda55 = UseCaseModuleLambda55()
    }
}
