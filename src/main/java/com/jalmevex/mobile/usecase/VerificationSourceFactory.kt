package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.VerificationSource
import unnamed.du8

object VerificationSourceFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Typed as Any, so the container casts the result to the requested type.
        return VerificationSource(scope.get())
    }
}
