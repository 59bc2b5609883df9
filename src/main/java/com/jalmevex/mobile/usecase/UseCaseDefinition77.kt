/*
 * Builds an unnamed.InsuranceDetailsUseCase from the scope's AddonsApi and InsuranceDetailsMapper,
 * the same shape as the product use case but with the details mapper.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsApi
import unnamed.InsuranceDetailsMapper
import unnamed.InsuranceDetailsUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition77 : Lambda<unnamed.InsuranceDetailsUseCase>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceDetailsUseCase> {
  /**
   * Both dependencies are looked up without qualifier or parameters, AddonsApi first; the
   * constructor runs only after both resolve.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceDetailsUseCase = unnamed.InsuranceDetailsUseCase(scope.get<unnamed.AddonsApi>(null, null), scope.get<unnamed.InsuranceDetailsMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition77 = UseCaseDefinition77()
  }
}
