/*
 * Creates a LosServiceHolder6 whose one constructor argument is looked up by type in the given
 * Koin scope.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosServiceHolder6
import unnamed.ParametersHolder

internal object UseCaseDefinition111 : (Scope, ParametersHolder) -> LosServiceHolder6 {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosServiceHolder6 =
        LosServiceHolder6(scope.get())
}
