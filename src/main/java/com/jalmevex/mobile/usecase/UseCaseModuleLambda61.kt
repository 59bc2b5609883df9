/*
 * Supplies a Koin definition body that builds a TelemedicineProductsRepository from the scope's
 * AddonsApi and TelemedicineProductMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.ParametersHolder
import unnamed.TelemedicineProductMapper
import unnamed.TelemedicineProductsRepository
import unnamed.TwoArgFunction

/**
 * Being internal, this class is visible only within its own module, unlike the other definition
 * bodies in this package.
 */
internal class UseCaseModuleLambda61 : Lambda<TelemedicineProductsRepository>(2), TwoArgFunction<Scope, ParametersHolder, TelemedicineProductsRepository> {

    /**
     * Both dependencies are unqualified lookups passed in constructor order, API then mapper. The
     * mapper type is the one UseCaseModuleLambda60 creates.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): TelemedicineProductsRepository {
        val scope = scopeArg

        return TelemedicineProductsRepository(
            scope.get(AddonsApi::class, null, null),
            scope.get(TelemedicineProductMapper::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda61 = UseCaseModuleLambda61()
    }
}
