/*
 * Creates an AddonsServiceHolder4 on each call from one scope lookup, typed by the constructor's
 * parameter; the definition parameters are ignored.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddonsServiceHolder4

object AddonsServiceHolder4Factory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return AddonsServiceHolder4(scope.get())
    }
}
