/*
 * Builds DictionaryDependencies for Koin, resolving the dictionary service and mapper by type from
 * the scope; definition parameters are unused.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DictionaryDependencies

val DictionaryDependenciesDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    DictionaryDependencies(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
