/*
 * Supplies a Koin definition body that builds a ProspectApplicationInteractor from the scope's
 * SecurePrefsStore and ProspectApplicationApi.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.ProspectApplicationApi
import unnamed.ProspectApplicationInteractor
import unnamed.SecurePrefsStore
import unnamed.TwoArgFunction

class UseCaseModuleLambda67 : Lambda<ProspectApplicationInteractor>(2), TwoArgFunction<Scope, ParametersHolder, ProspectApplicationInteractor> {

    /**
     * Here the store comes before the API, the reverse of UseCaseModuleLambda51 and
     * UseCaseModuleLambda52. Swapping these lines would pass each value to a parameter of the
     * other type.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): ProspectApplicationInteractor {
        val scope = scopeArg

        return ProspectApplicationInteractor(
            scope.get(SecurePrefsStore::class, null, null),
            scope.get(ProspectApplicationApi::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda67 = UseCaseModuleLambda67()
    }
}
