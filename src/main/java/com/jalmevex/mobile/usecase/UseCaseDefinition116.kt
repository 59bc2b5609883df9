/*
 * Creates a GetSubmittedLoanApplicationUseCase around one dependency resolved from the Koin scope
 * by the type of its constructor parameter.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.GetSubmittedLoanApplicationUseCase
import unnamed.ParametersHolder

internal object UseCaseDefinition116 : (Scope, ParametersHolder) -> GetSubmittedLoanApplicationUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSubmittedLoanApplicationUseCase =
        GetSubmittedLoanApplicationUseCase(scope.get())
}
