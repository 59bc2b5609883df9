package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryDependencies
import unnamed.du8

/**
 * Takes the dictionary service and entry mapper from the same scope it is called with.
 */
val DictionaryDependenciesDefinition: (Scope, du8) -> Any = { scope, _ ->
    DictionaryDependencies(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
