/*
 * Assembles DictionaryDependencies2 from a DictionaryService and a DictionaryEntryMapper, both
 * resolved from the given Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryDependencies2
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryService
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object DictionaryDependencies2Factory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are evaluated left to right, so DictionaryService is resolved first, and a
        // failure there skips the mapper lookup.
        return DictionaryDependencies2(
            scope.get<DictionaryService>(),
            scope.get<DictionaryEntryMapper>()
        )
    }
}
