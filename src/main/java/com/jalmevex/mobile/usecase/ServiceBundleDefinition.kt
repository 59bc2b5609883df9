/*
 * Builds a ServiceBundle from the scope's dictionary service and geolocation mapper, ignoring
 * definition parameters.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ServiceBundle

val ServiceBundleDefinition: (Scope, DefinitionParameters) -> Any = { scope, _ ->
    ServiceBundle(
        dictionaryService = scope.get(),
        geoLocationMapper = scope.get()
    )
}
