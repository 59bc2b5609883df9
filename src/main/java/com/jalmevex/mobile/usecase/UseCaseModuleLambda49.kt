/*
 * Supplies a Koin definition body that builds a SessionUseCase from four dependencies taken from
 * the calling scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.ProspectUserTypeResolver
import unnamed.SecurePrefsStore
import unnamed.SecureSettings
import unnamed.SessionUseCase
import unnamed.TokenStore
import unnamed.TwoArgFunction

/**
 * Lambda arity 2 matches the two arguments Koin hands a definition body: the resolving scope and
 * the definition parameters.
 */
class UseCaseModuleLambda49 : Lambda<SessionUseCase>(2), TwoArgFunction<Scope, ParametersHolder, SessionUseCase> {

    /**
     * Each lookup passes a null qualifier and null parameters, so it resolves the unqualified
     * definition of that type. The results are passed by position, so their order must match the
     * SessionUseCase constructor.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): SessionUseCase {
        val scope = scopeArg

        return SessionUseCase(
            scope.get(TokenStore::class, null, null),
            scope.get(ProspectUserTypeResolver::class, null, null),
            scope.get(SecurePrefsStore::class, null, null),
            scope.get(SecureSettings::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda49 = UseCaseModuleLambda49()
    }
}
