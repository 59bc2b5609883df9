package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryDependencies4
import unnamed.du8

object DictionaryDependencies4Factory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // No qualifiers are given, so each lookup uses the default definition of its type.
        return DictionaryDependencies4(scope.get(), scope.get())
    }
}
