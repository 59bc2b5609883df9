package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GenderDictionaryRepository
import unnamed.du8

/**
 * Resolves the dictionary service and mapper by type; the second argument is unused.
 */
val GenderDictionaryRepositoryDefinition: (Scope, du8) -> Any = { scope, _ ->
    GenderDictionaryRepository(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
