package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.LosService
import unnamed.LosServiceHolder
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object LosServiceHolderFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Needs a LosService definition visible to this scope; wraps it, and the parameters are
        // never read.
        return LosServiceHolder(
            scope.get<LosService>()
        )
    }
}
