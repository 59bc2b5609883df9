package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AccountsRepository
import unnamed.AddonsApi
import unnamed.InsurancePaymentUseCase2
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition80 : Lambda<unnamed.InsurancePaymentUseCase2>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsurancePaymentUseCase2> {
  /**
   * Unlike the other insurance use cases, the second dependency is AccountsRepository rather than
   * a mapper; both lookups are unqualified.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsurancePaymentUseCase2 = unnamed.InsurancePaymentUseCase2(scope.get<AddonsApi>(null, null), scope.get<unnamed.AccountsRepository>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition80 = UseCaseDefinition80()
  }
}
