package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GeoLocationMapper
import unnamed.du8

/**
 * Takes nothing from the scope, so no other binding must exist first.
 */
val GeoLocationMapperDefinition: (Scope, du8) -> Any = { _, _ ->
    GeoLocationMapper()
}
