/*
 * Koin definition that creates a new GeoLocationMapper without dependencies each time it runs.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.GeoLocationMapper

val GeoLocationMapperDefinition: (Scope, DefinitionParameters) -> Any = { _, _ ->
    GeoLocationMapper()
}
