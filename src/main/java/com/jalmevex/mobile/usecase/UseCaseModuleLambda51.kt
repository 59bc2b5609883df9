/*
 * Supplies a Koin definition body that builds a ProspectApplicationsHolder from the scope's
 * application API and secure preferences store.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.ProspectApplicationApi
import unnamed.ProspectApplicationsHolder
import unnamed.SecurePrefsStore
import unnamed.TwoArgFunction

class UseCaseModuleLambda51 : Lambda<ProspectApplicationsHolder>(2), TwoArgFunction<Scope, ParametersHolder, ProspectApplicationsHolder> {

    /**
     * The dependencies are passed positionally, API first and store second. UseCaseModuleLambda52
     * passes this same pair in the same order, while UseCaseModuleLambda67 passes them reversed,
     * so each order must follow its own constructor.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): ProspectApplicationsHolder {
        val scope = scopeArg

        return ProspectApplicationsHolder(
            scope.get(ProspectApplicationApi::class, null, null),
            scope.get(SecurePrefsStore::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda51 = UseCaseModuleLambda51()
    }
}
