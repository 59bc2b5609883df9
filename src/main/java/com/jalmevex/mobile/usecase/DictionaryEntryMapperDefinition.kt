/*
 * Koin definition that creates a new DictionaryEntryMapper with no dependencies each time it runs.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper

val DictionaryEntryMapperDefinition: (Scope, DefinitionParameters) -> Any = { _, _ ->
    DictionaryEntryMapper()
}
