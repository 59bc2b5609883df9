package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.EkycDocumentBackPathMapper
import unnamed.du8

object EkycDocumentBackPathMapperFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Needs nothing from the scope, and each call yields a new mapper.
        return EkycDocumentBackPathMapper()
    }
}
