package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CustomerServiceHolder2
import unnamed.du8

object CustomerServiceHolder2Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Its single dependency is resolved from the scope the container passes in.
        return CustomerServiceHolder2(scope.get())
    }
}
