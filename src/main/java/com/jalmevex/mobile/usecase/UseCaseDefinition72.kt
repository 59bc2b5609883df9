/*
 * Builds a TransferRepository whose only dependency is the TransferApi taken from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.TransferApi
import unnamed.TransferRepository
import unnamed.TwoArgFunction

class UseCaseDefinition72 : Lambda<TransferRepository>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, TransferRepository> {
  /**
   * The lookup passes no qualifier, so it resolves the scope's unqualified TransferApi definition.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): TransferRepository = TransferRepository(scope.get<unnamed.TransferApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition72 = UseCaseDefinition72()
  }
}
