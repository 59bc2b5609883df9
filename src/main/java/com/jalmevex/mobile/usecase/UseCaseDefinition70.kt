/*
 * Builds TransferFeeDependencies from a transfer API and a TransferFeeMapper, each resolved from
 * the Koin scope by type alone.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.TransferApi
import unnamed.TransferFeeDependencies
import unnamed.TransferFeeMapper
import unnamed.TwoArgFunction

class UseCaseDefinition70 : Lambda<TransferFeeDependencies>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, TransferFeeDependencies> {
  /**
   * The API is looked up as unnamed.RcbcTransferApi, the type named here, and handed to the
   * constructor before the mapper.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): TransferFeeDependencies = TransferFeeDependencies(scope.get<unnamed.RcbcTransferApi>(null, null), scope.get<unnamed.TransferFeeMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition70 = UseCaseDefinition70()
  }
}
