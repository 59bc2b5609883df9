package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.AddonsHolder
import unnamed.du8

object AddonsHolderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Lookup happens when this is invoked, not when this object loads.
        return AddonsHolder(scope.get())
    }
}
