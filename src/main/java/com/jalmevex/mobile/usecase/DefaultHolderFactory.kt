/*
 * Returns a new DefaultHolder on each call and resolves no dependencies.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DefaultHolder
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object DefaultHolderFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Neither scope nor params is read, so this definition has no lookups that could fail.
        return DefaultHolder()
    }
}
