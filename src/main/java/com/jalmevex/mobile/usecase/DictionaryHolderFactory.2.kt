package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.DictionaryEntryMapper
import unnamed.DictionaryHolder
import unnamed.DictionaryService
import unnamed.du8

/**
 * Takes the service and entry mapper from the Koin scope; the second argument is unused.
 */
object DictionaryHolderFactory : Function2<Scope, du8, Any> {
    override fun invoke(p1: Scope, p2: du8): Any = DictionaryHolder(
        p1.get<DictionaryService>(),
        p1.get<DictionaryEntryMapper>()
    )
}
