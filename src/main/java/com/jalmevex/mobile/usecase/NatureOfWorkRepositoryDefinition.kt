package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.NatureOfWorkRepository
import unnamed.du8

/**
 * The service and mapper are resolved by type, so each needs exactly one matching binding.
 */
val NatureOfWorkRepositoryDefinition: (Scope, du8) -> Any = { scope, _ ->
    NatureOfWorkRepository(
        dictionaryService = scope.get(),
        dictionaryMapper = scope.get(),
    )
}
