/*
 * Creates a LosRepository from one dependency that the Koin scope resolves by the constructor's
 * parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosRepository
import unnamed.ParametersHolder

internal object UseCaseDefinition102 : (Scope, ParametersHolder) -> LosRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosRepository =
        LosRepository(scope.get())
}
