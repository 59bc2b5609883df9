package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AddonsServiceHolder4
import unnamed.du8

object AddonsServiceHolder4Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Construction happens on each invocation, and this object holds no state.
        return AddonsServiceHolder4(scope.get())
    }
}
