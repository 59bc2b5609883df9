package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryService
import unnamed.GeoLocationMapper
import unnamed.GeoLocationRepository2
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object GeoLocationRepository2Factory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Identical wiring to GeoLocationRepository, resolving DictionaryService and
        // GeoLocationMapper; caller parameters are never read.
        return GeoLocationRepository2(
            scope.get<DictionaryService>(),
            scope.get<GeoLocationMapper>()
        )
    }
}
