/*
 * Creates a CurrencyFormatHolder and takes its single constructor argument from the Koin scope by
 * inferred type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CurrencyFormatHolder
import unnamed.ParametersHolder

internal object UseCaseDefinition110 : (Scope, ParametersHolder) -> CurrencyFormatHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): CurrencyFormatHolder =
        CurrencyFormatHolder(scope.get())
}
