/*
 * Supplies a Koin definition body that builds a TripInstapayBankRepository from the scope's
 * DictionaryService and DictionaryEntryMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryService
import unnamed.ParametersHolder
import unnamed.TripInstapayBankRepository
import unnamed.TwoArgFunction

class UseCaseModuleLambda69 : Lambda<TripInstapayBankRepository>(2), TwoArgFunction<Scope, ParametersHolder, TripInstapayBankRepository> {

    /**
     * Service first, mapper second, each resolved with a null qualifier and null parameters. The
     * values are passed positionally, so this order must track the repository's constructor.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): TripInstapayBankRepository {
        val scope = scopeArg

        return TripInstapayBankRepository(
            scope.get(DictionaryService::class, null, null),
            scope.get(DictionaryEntryMapper::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda69 = UseCaseModuleLambda69()
    }
}
