package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.InitiateBrnApi
import unnamed.ProspectAddonsHolder
import unnamed.du8

object ProspectAddonsHolderFactory : Function2<Scope, du8, Any> {
    /**
     * Resolves only the api from the Koin scope; the second argument is unused.
     */
    override fun invoke(p1: Scope, p2: du8): Any = ProspectAddonsHolder(
        p1.get<InitiateBrnApi>()
    )
}
