/*
 * Builds an AmortizationScheduleMapper from the LosService resolved through the caller's Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AmortizationScheduleMapper
import unnamed.LosService
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object AmortizationScheduleMapperFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The lookup runs on every invocation, so the mapper gets whatever LosService the scope
        // yields at that moment.
        return AmortizationScheduleMapper(
            scope.get<LosService>()
        )
    }
}
