/*
 * Creates a new LoanProductDetailsMapper with its no-argument constructor each time this factory
 * function is invoked.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LoanProductDetailsMapper
import unnamed.ParametersHolder

internal object UseCaseDefinition107 : (Scope, ParametersHolder) -> LoanProductDetailsMapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoanProductDetailsMapper =
        LoanProductDetailsMapper()
}
