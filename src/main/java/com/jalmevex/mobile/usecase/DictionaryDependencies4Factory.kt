/*
 * Creates a DictionaryDependencies4 from two scope lookups, each typed by inference from its
 * constructor position; the definition parameters go unused here.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DictionaryDependencies4

object DictionaryDependencies4Factory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return DictionaryDependencies4(scope.get(), scope.get())
    }
}
