package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryServiceHolder
import unnamed.du8

object DictionaryServiceHolderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Resolved on each call from the supplied scope, and never cached by this object.
        return DictionaryServiceHolder(scope.get())
    }
}
