/*
 * Builds an unnamed.TransferServiceHolder around the TransferApi from the scope, the same
 * unqualified lookup the TransferRepository definition makes.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.TransferApi
import unnamed.TransferServiceHolder
import unnamed.TwoArgFunction

class UseCaseDefinition73 : Lambda<unnamed.TransferServiceHolder>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.TransferServiceHolder> {
  /**
   * One lookup and one constructor call, so a new holder is returned on each invoke.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.TransferServiceHolder = unnamed.TransferServiceHolder(scope.get<unnamed.TransferApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition73 = UseCaseDefinition73()
  }
}
