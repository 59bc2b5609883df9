/*
 * Hands back a new GetInsuranceDependentUseCase for each call, built with no constructor
 * arguments.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.GetInsuranceDependentUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object GetInsuranceDependentUseCaseFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The use case takes nothing from the scope or from the definition parameters.
        return GetInsuranceDependentUseCase()
    }
}
