/*
 * Produces a DictionaryServiceHolder whose single dependency comes from the Koin scope by inferred
 * type; the definition parameters are not read.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DictionaryServiceHolder

object DictionaryServiceHolderFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return DictionaryServiceHolder(scope.get())
    }
}
