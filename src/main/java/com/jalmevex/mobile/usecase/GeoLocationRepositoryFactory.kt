/*
 * Creates a GeoLocationRepository wired to a DictionaryService and a GeoLocationMapper resolved
 * from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryService
import unnamed.GeoLocationMapper
import unnamed.GeoLocationRepository
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object GeoLocationRepositoryFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The service is resolved before the mapper, and if either has no definition within reach
        // of this scope, no repository is built.
        return GeoLocationRepository(
            scope.get<DictionaryService>(),
            scope.get<GeoLocationMapper>()
        )
    }
}
