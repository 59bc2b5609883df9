/*
 * Builds a ProspectAuthRepository from the scope's AuthApi and TokenStore, each found by type with
 * no qualifier and no parameters.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AuthApi
import unnamed.ParametersHolder
import unnamed.ProspectAuthRepository
import unnamed.TokenStore
import unnamed.TwoArgFunction

class UseCaseDefinition7 : Lambda<ProspectAuthRepository>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, ProspectAuthRepository> {
  /**
   * Kotlin evaluates arguments left to right, so AuthApi is resolved first; if that lookup throws,
   * TokenStore is never requested.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): ProspectAuthRepository = ProspectAuthRepository(scope.get<unnamed.AuthApi>(null, null), scope.get<unnamed.TokenStore>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition7 = UseCaseDefinition7()
  }
}
