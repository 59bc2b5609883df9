/*
 * Creates a LosDocumentsSource and resolves its one constructor argument from the Koin scope,
 * which fails if no definition matches.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosDocumentsSource
import unnamed.ParametersHolder

internal object UseCaseDefinition103 : (Scope, ParametersHolder) -> LosDocumentsSource {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosDocumentsSource =
        LosDocumentsSource(scope.get())
}
