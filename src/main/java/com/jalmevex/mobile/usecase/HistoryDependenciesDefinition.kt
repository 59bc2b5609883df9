/*
 * Builds HistoryDependencies for Koin, resolving the accounts service and history item details
 * mapper by type from the scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.HistoryDependencies

val HistoryDependenciesDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    HistoryDependencies(
        accountsService = scope.get(),
        historyItemDetailsMapper = scope.get(),
    )
}
