package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryHolder
import unnamed.du8

object DictionaryHolderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // If both parameters share a type, both get() calls resolve through one definition.
        return DictionaryHolder(scope.get(), scope.get())
    }
}
