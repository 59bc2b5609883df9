package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryHolder
import unnamed.DictionaryService
import unnamed.du8

/**
 * Takes the service and entry mapper from the Koin scope; the second argument is unused.
 */
object DictionaryHolderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        return DictionaryHolder(scope.get<DictionaryService>(), scope.get<DictionaryEntryMapper>())
    }
}
