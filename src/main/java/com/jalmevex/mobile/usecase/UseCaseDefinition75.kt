/*
 * Builds an unnamed.InsuranceProductUseCase by pairing the scope's AddonsApi with an
 * InsuranceProductMapper, both resolved by type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsApi
import unnamed.InsuranceProductMapper
import unnamed.InsuranceProductUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition75 : Lambda<unnamed.InsuranceProductUseCase>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceProductUseCase> {
  /**
   * AddonsApi is resolved first, then the mapper; both lookups must succeed before the constructor
   * runs, or invoke throws.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceProductUseCase = unnamed.InsuranceProductUseCase(scope.get<AddonsApi>(null, null), scope.get<unnamed.InsuranceProductMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition75 = UseCaseDefinition75()
  }
}
