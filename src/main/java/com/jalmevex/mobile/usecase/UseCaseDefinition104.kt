/*
 * Creates a LosServiceWrapper around one dependency resolved from the passed Koin scope by its
 * declared parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosServiceWrapper
import unnamed.ParametersHolder

internal object UseCaseDefinition104 : (Scope, ParametersHolder) -> LosServiceWrapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosServiceWrapper =
        LosServiceWrapper(scope.get())
}
