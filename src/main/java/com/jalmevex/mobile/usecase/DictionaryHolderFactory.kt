/*
 * Builds a DictionaryHolder from a DictionaryService and a DictionaryEntryMapper looked up in the
 * scope; unlike most of its siblings, it writes the lookup types out explicitly.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryHolder
import unnamed.DictionaryService

object DictionaryHolderFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return DictionaryHolder(scope.get<DictionaryService>(), scope.get<DictionaryEntryMapper>())
    }
}
