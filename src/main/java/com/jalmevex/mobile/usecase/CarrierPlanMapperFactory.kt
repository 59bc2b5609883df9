package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CarrierPlanMapper
import unnamed.qd8

/**
 * Unlike its siblings, it hands the scope to qd8.b instead of calling a typed get().
 */
object CarrierPlanMapperFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // The mapper is built from a value resolved off the scope itself.
        return CarrierPlanMapper(qd8.b(scope))
    }
}
