/*
 * Produces an AddonsServiceHolder6 whose sole constructor argument is the AddonsApi resolved from
 * the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsServiceHolder6
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object AddonsServiceHolder6Factory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    /**
     * Definition parameters are accepted to fit the two-argument signature but are never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AddonsServiceHolder6(
            scope.get<AddonsApi>()
        )
    }
}
