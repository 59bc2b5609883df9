package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope

import unnamed.LosService
import unnamed.LosServiceHolder
import unnamed.du8

object LosServiceHolderFactory : Function2<Scope, du8, Any> {
    /**
     * Wraps the scope's LosService; the second argument is unused.
     */
    override fun invoke(p1: Scope, p2: du8): Any = LosServiceHolder(
            p1.get<LosService>()
    )
}
