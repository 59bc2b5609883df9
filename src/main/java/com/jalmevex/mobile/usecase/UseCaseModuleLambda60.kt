/*
 * Supplies a Koin definition body that creates a TelemedicineProductMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.TelemedicineProductMapper
import unnamed.TwoArgFunction

class UseCaseModuleLambda60 : Lambda<TelemedicineProductMapper>(2), TwoArgFunction<Scope, ParametersHolder, TelemedicineProductMapper> {

    /**
     * The mapper has a no-argument constructor and needs no scope lookups. UseCaseModuleLambda61
     * requests this type from the scope for its repository.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): TelemedicineProductMapper {
        return TelemedicineProductMapper()
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda60 = UseCaseModuleLambda60()
    }
}
