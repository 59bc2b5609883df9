package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.LosServiceHolder7
import unnamed.ParametersHolder

/**
 * The single constructor argument is resolved from the scope by its declared parameter type;
 * resolution fails if nothing provides it.
 */
internal object UseCaseDefinition116 : (Scope, ParametersHolder) -> LosServiceHolder7 {
    override fun invoke(scope: Scope, holder: ParametersHolder): LosServiceHolder7 =
        LosServiceHolder7(scope.get())
}
