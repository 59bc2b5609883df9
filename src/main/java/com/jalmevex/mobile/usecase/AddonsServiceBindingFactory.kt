package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AddonsServiceBinding
import unnamed.du8

object AddonsServiceBindingFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Each call builds a new binding around one dependency taken from the scope.
        return AddonsServiceBinding(scope.get())
    }
}
