/*
 * Creates a CommonServiceHolder4 whose single constructor argument comes from the Koin scope,
 * resolved by type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CommonServiceHolder4
import unnamed.ParametersHolder

internal object UseCaseDefinition118 : (Scope, ParametersHolder) -> CommonServiceHolder4 {
    override fun invoke(scope: Scope, holder: ParametersHolder): CommonServiceHolder4 =
        CommonServiceHolder4(scope.get())
}
