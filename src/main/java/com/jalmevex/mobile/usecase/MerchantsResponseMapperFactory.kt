/*
 * Creates a MerchantsResponseMapper configured by an OperationType taken from the definition
 * parameters rather than from the scope.
 */
package com.jalmevex.mobile.usecase

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.MerchantsResponseMapper
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

object MerchantsResponseMapperFactory : Lambda<Any>(2), TwoArgFunction<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The operation type arrives as the first definition parameter
        val (type: OperationType) = params
        // No scope lookups happen, so the destructured type is the mapper's only input.
        return MerchantsResponseMapper(type)
    }
}
