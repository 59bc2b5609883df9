/*
 * Builds a PaymentDependencies from two scope lookups whose types Kotlin infers from the
 * constructor; the passed parameters are not read.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PaymentDependencies

object PaymentDependenciesFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return PaymentDependencies(scope.get(), scope.get())
    }
}
