/*
 * Builds a GetGeoLocationsUseCase for Koin from two dependencies resolved in the calling scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryService
import unnamed.GeoLocationMapper
import unnamed.GetGeoLocationsUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

/**
 * Lambda<Any>(2) declares an arity of two, matching the two-argument invoke below.
 */
object GetGeoLocationsUseCaseFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Identical wiring to GeoLocationRepository, resolving DictionaryService and
        // GeoLocationMapper; caller parameters are never read.
        return GetGeoLocationsUseCase(
            scope.get<DictionaryService>(),
            scope.get<GeoLocationMapper>()
        )
    }
}
