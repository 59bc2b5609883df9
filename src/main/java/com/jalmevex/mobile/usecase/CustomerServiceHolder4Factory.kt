/*
 * Builds a CustomerServiceHolder4 from one dependency resolved off the scope by the constructor's
 * parameter type; the definition parameters are ignored.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CustomerServiceHolder4

object CustomerServiceHolder4Factory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return CustomerServiceHolder4(scope.get())
    }
}
