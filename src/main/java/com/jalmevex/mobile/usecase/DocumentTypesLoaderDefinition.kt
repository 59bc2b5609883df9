/*
 * Builds a DocumentTypesLoader for Koin from two scope-resolved services and two Android resource
 * strings that are read once, when the definition runs.
 */
package com.jalmevex.mobile.usecase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DocumentTypesLoader
import com.jalmevex.mobile.R

val DocumentTypesLoaderDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    DocumentTypesLoader(
        dictionaryService = scope.get(),
        getSystemSetupUseCase = scope.get(),
        primaryIdsText = scope.androidContext().getString(R.string.registration_primary_ids),
        secondaryIdsText = scope.androidContext().getString(R.string.registration_secondary_ids),
    )
}
