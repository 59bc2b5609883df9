/*
 * Creates a VerificationSource from one dependency resolved off the Koin scope by inferred type;
 * the definition parameters go unused.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.VerificationSource

object VerificationSourceFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return VerificationSource(scope.get())
    }
}
