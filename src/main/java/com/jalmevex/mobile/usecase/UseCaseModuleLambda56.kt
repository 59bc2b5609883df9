/*
 * Supplies a Koin definition body that builds a PasswordResetController from the scope's
 * PasswordApi and the app's Encryptor.
 */
package com.jalmevex.mobile.usecase

import com.jalmevex.mobile.tools.Encryptor
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.PasswordApi
import unnamed.PasswordResetController
import unnamed.TwoArgFunction

class UseCaseModuleLambda56 : Lambda<PasswordResetController>(2), TwoArgFunction<Scope, ParametersHolder, PasswordResetController> {

    /**
     * This shares its PasswordApi type with UseCaseModuleLambda55 but pairs it with Encryptor
     * rather than a mapper. The two unqualified lookups run in constructor order, and a missing
     * definition makes Koin throw before construction.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PasswordResetController {
        val scope = scopeArg

        return PasswordResetController(
            scope.get(PasswordApi::class, null, null),
            scope.get(Encryptor::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda56 = UseCaseModuleLambda56()
    }
}
