/*
 * Creates a LosServiceHolder2 whose single constructor argument is resolved from the Koin scope by
 * its parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosServiceHolder2
import unnamed.ParametersHolder

internal object UseCaseDefinition100 : (Scope, ParametersHolder) -> LosServiceHolder2 {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosServiceHolder2 =
        LosServiceHolder2(scope.get())
}
