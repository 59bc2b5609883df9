/*
 * Creates an AddonsServiceBinding on each call, asking the scope for its single dependency by the
 * type the constructor expects; parameters go unused.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddonsServiceBinding

object AddonsServiceBindingFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return AddonsServiceBinding(scope.get())
    }
}
