package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CustomerServiceHolder4
import unnamed.du8

object CustomerServiceHolder4Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Throws from get() if its single dependency has no binding.
        return CustomerServiceHolder4(scope.get())
    }
}
