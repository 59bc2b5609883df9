package com.jalmevex.mobile.usecase

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CarrierPlanMapper

/**
 * Unlike its siblings, it takes the scope's Android context instead of calling a typed get().
 */
object CarrierPlanMapperFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // The mapper is built from a value resolved off the scope itself.
        return CarrierPlanMapper(scope.androidContext())
    }
}
