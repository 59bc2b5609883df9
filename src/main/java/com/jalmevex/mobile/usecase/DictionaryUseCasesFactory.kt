/*
 * Builds DictionaryUseCases from the scope's DictionaryService and DictionaryEntryMapper, passed
 * in that constructor order.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryService
import unnamed.DictionaryUseCases
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object DictionaryUseCasesFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both lookups go through the same scope, so each needs a definition visible from it, and
        // definition parameters play no part.
        return DictionaryUseCases(
            scope.get<DictionaryService>(),
            scope.get<DictionaryEntryMapper>()
        )
    }
}
