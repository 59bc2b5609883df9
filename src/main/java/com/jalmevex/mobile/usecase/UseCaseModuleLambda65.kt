/*
 * Supplies a Koin definition body that builds an AddonsTransferFeeHolder from the scope's
 * AddonsApi and TransferFeeMapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AddonsApi
import unnamed.AddonsTransferFeeHolder
import unnamed.ParametersHolder
import unnamed.TransferFeeMapper
import unnamed.TwoArgFunction

class UseCaseModuleLambda65 : Lambda<AddonsTransferFeeHolder>(2), TwoArgFunction<Scope, ParametersHolder, AddonsTransferFeeHolder> {

    /**
     * API first, mapper second, both resolved unqualified. This is the same pair and order that
     * UseCaseModuleLambda57 uses for AddonsTransferFeeSource.
     */
    override fun apply(scopeArg: Scope, paramsArg: ParametersHolder): AddonsTransferFeeHolder {
        val scope = scopeArg

        return AddonsTransferFeeHolder(
            scope.get(AddonsApi::class, null, null),
            scope.get(TransferFeeMapper::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE: UseCaseModuleLambda65 = UseCaseModuleLambda65()
    }
}
