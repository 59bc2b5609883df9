/*
 * Creates a GetRemittancePartnersUseCase from two dependencies resolved in constructor order from
 * the Koin scope; the definition parameters are left unused.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.GetRemittancePartnersUseCase

object GetRemittancePartnersUseCaseFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return GetRemittancePartnersUseCase(scope.get(), scope.get())
    }
}
