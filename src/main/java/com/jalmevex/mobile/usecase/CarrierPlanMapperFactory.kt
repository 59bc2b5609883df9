package com.jalmevex.mobile.usecase

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import unnamed.CarrierPlanMapper
import unnamed.du8

/**
 * Unlike its siblings, it takes the scope's Android context instead of calling a typed get().
 */
object CarrierPlanMapperFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // The mapper is built from a value resolved off the scope itself.
        return CarrierPlanMapper(scope.androidContext())
    }
}
