/*
 * Builds an unnamed.PayInsuranceUseCase from the scope's AddonsApi and AccountsRepository, both
 * resolved by type with no qualifier.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AccountsRepository
import unnamed.AddonsApi
import unnamed.PayInsuranceUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition80 : Lambda<unnamed.PayInsuranceUseCase>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.PayInsuranceUseCase> {
  /**
   * AddonsApi is resolved first; if that lookup throws, the AccountsRepository is never requested
   * and no use case is built.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.PayInsuranceUseCase = unnamed.PayInsuranceUseCase(scope.get<AddonsApi>(null, null), scope.get<unnamed.AccountsRepository>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition80 = UseCaseDefinition80()
  }
}
