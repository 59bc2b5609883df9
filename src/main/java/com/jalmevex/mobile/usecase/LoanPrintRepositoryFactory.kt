/*
 * Supplies a LoanPrintRepository built on the LosService resolved through the given Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.LosService
import unnamed.LoanPrintRepository
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object LoanPrintRepositoryFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only the LosService is looked up, and the params argument exists just to match the
        // two-argument factory signature.
        return LoanPrintRepository(
            scope.get<LosService>()
        )
    }
}
