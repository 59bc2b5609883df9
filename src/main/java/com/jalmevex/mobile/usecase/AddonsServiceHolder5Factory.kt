package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AddonsServiceHolder5
import unnamed.du8

object AddonsServiceHolder5Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Wraps one dependency whose type is fixed by the constructor signature.
        return AddonsServiceHolder5(scope.get())
    }
}
