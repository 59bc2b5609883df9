/*
 * Creates LoanApplicationUseCases from two dependencies resolved in the Koin scope, and
 * construction fails if either type has no definition.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LoanApplicationUseCases
import unnamed.ParametersHolder

internal object UseCaseDefinition109 : (Scope, ParametersHolder) -> LoanApplicationUseCases {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoanApplicationUseCases =
        LoanApplicationUseCases(
            scope.get(),
            scope.get()
        )
}
