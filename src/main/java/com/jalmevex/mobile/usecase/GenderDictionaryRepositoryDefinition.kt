/*
 * Builds a GenderDictionaryRepository for Koin, resolving the dictionary service and mapper by
 * type from the scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.GenderDictionaryRepository

val GenderDictionaryRepositoryDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    GenderDictionaryRepository(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
