/*
 * Supplies a Koin definition body that assembles PaymentAuthDependencies from four services
 * resolved in the calling scope.
 */
package com.jalmevex.mobile.usecase

import com.jalmevex.mobile.tools.Encryptor
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AuthApi
import unnamed.CustomerAuthService
import unnamed.ParametersHolder
import unnamed.PaymentAuthDependencies
import unnamed.TwoArgFunction
import unnamed.UserTypeProvider

class UseCaseModuleLambda53 : Lambda<PaymentAuthDependencies>(2), TwoArgFunction<Scope, ParametersHolder, PaymentAuthDependencies> {

    /**
     * The four dependencies are resolved unqualified, in constructor order: AuthApi,
     * CustomerAuthService, UserTypeProvider, then Encryptor. Encryptor is the only one imported
     * from this app's own tools package.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): PaymentAuthDependencies {
        val scope = scopeArg

        return PaymentAuthDependencies(
            scope.get(AuthApi::class, null, null),
            scope.get(CustomerAuthService::class, null, null),
            scope.get(UserTypeProvider::class, null, null),
            scope.get(Encryptor::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda53 = UseCaseModuleLambda53()
    }
}
