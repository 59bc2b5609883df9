/*
 * Builds LocationDependencies from a DictionaryService and a GeoLocationMapper obtained from the
 * Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryService
import unnamed.GeoLocationMapper
import unnamed.LocationDependencies
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object LocationDependenciesFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both dependencies are fetched each time this factory runs, service first and then
        // mapper, and params is not consulted.
        return LocationDependencies(
            scope.get<DictionaryService>(),
            scope.get<GeoLocationMapper>()
        )
    }
}
