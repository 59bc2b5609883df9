/*
 * Supplies a Koin definition body that builds an AddonsTransferFeeSource from the scope's
 * AddonsApi and TransferFeeMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsTransferFeeSource
import unnamed.ParametersHolder
import unnamed.TransferFeeMapper
import unnamed.TwoArgFunction

class UseCaseModuleLambda57 : Lambda<AddonsTransferFeeSource>(2), TwoArgFunction<Scope, ParametersHolder, AddonsTransferFeeSource> {

    /**
     * The API comes first and the mapper second, by position. UseCaseModuleLambda65 resolves the
     * identical pair in the same order for AddonsTransferFeeHolder.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsTransferFeeSource {
        val scope = scopeArg

        return AddonsTransferFeeSource(
            scope.get(AddonsApi::class, null, null),
            scope.get(TransferFeeMapper::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda57 = UseCaseModuleLambda57()
    }
}
