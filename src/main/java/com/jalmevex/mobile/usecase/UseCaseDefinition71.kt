/*
 * Builds a TransferFeeRepository from the scope's TransferApi and TransferFeeMapper, both resolved
 * by type without qualifier or parameters.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.TransferApi
import unnamed.TransferFeeMapper
import unnamed.TransferFeeRepository
import unnamed.TwoArgFunction

class UseCaseDefinition71 : Lambda<TransferFeeRepository>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, TransferFeeRepository> {
  /**
   * Requests unnamed.TransferApi, then the mapper, in argument order; a failing first lookup stops
   * the second.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): TransferFeeRepository = TransferFeeRepository(scope.get<unnamed.TransferApi>(null, null), scope.get<unnamed.TransferFeeMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition71 = UseCaseDefinition71()
  }
}
