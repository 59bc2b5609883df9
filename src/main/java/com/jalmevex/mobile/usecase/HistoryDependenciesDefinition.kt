package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.HistoryDependencies
import unnamed.du8

/**
 * Needs a HistoryItemDetailsMapper binding, so that definition must be registered as well.
 */
val HistoryDependenciesDefinition: (Scope, du8) -> Any = { scope, _ ->
    HistoryDependencies(
        accountsService = scope.get(),
        historyItemDetailsMapper = scope.get(),
    )
}
