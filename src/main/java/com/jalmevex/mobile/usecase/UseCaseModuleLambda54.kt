/*
 * Supplies a Koin definition body that creates an InitResetResponseMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.InitResetResponseMapper
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseModuleLambda54 : Lambda<InitResetResponseMapper>(2), TwoArgFunction<Scope, ParametersHolder, InitResetResponseMapper> {

    /**
     * The mapper has a no-argument constructor, so nothing is looked up in the scope.
     * UseCaseModuleLambda55 asks the scope for this type when building PasswordResetInteractor.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): InitResetResponseMapper {
        return InitResetResponseMapper()
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda54 = UseCaseModuleLambda54()
    }
}
