/*
 * Creates a LosLoanDetailsSource from one dependency that is looked up in the given Koin scope by
 * its parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosLoanDetailsSource
import unnamed.ParametersHolder

internal object UseCaseDefinition101 : (Scope, ParametersHolder) -> LosLoanDetailsSource {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosLoanDetailsSource =
        LosLoanDetailsSource(scope.get())
}
