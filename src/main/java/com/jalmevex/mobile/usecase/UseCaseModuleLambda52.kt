/*
 * Supplies a Koin definition body that builds an ApplicationDataRepository from the scope's
 * ProspectApplicationApi and SecurePrefsStore.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ApplicationDataRepository
import unnamed.ParametersHolder
import unnamed.ProspectApplicationApi
import unnamed.SecurePrefsStore
import unnamed.TwoArgFunction

class UseCaseModuleLambda52 : Lambda<ApplicationDataRepository>(2), TwoArgFunction<Scope, ParametersHolder, ApplicationDataRepository> {

    /**
     * Both dependencies are unqualified lookups made in constructor order, API then store. This
     * mirrors UseCaseModuleLambda51, so a change to either constructor's parameter order must be
     * reflected in its own lookup list.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): ApplicationDataRepository {
        val scope = scopeArg

        return ApplicationDataRepository(
            scope.get(ProspectApplicationApi::class, null, null),
            scope.get(SecurePrefsStore::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda52 = UseCaseModuleLambda52()
    }
}
