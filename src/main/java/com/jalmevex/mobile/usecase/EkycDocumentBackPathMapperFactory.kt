/*
 * Returns a fresh EkycDocumentBackPathMapper on every call; it needs nothing from the scope, and
 * the definition parameters are ignored as well.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.EkycDocumentBackPathMapper

object EkycDocumentBackPathMapperFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return EkycDocumentBackPathMapper()
    }
}
