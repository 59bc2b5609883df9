/*
 * Constructs a GetGeoLocationUseCase from the DictionaryService and GeoLocationMapper that the
 * supplied Koin scope resolves.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryService
import unnamed.GeoLocationMapper
import unnamed.GetGeoLocationUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object GetGeoLocationUseCaseFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // It takes the same two dependencies, in the same order, as GeoLocationRepositoryFactory
        // and LocationDependenciesFactory, and params stays unused.
        return GetGeoLocationUseCase(
            scope.get<DictionaryService>(),
            scope.get<GeoLocationMapper>()
        )
    }
}
