/*
 * Builds a NatureOfWorkRepository for Koin, resolving the dictionary service and mapper by type
 * from the scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.NatureOfWorkRepository

val NatureOfWorkRepositoryDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    NatureOfWorkRepository(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
