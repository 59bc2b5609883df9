/*
 * Builds an unnamed.InsuranceProductMapper from the value returned by scope.getContext(), making
 * no other lookups.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.InsuranceProductMapper
import unnamed.ParametersHolder
import unnamed.TwoArgFunction
import unnamed.getContext

class UseCaseDefinition74 : Lambda<unnamed.InsuranceProductMapper>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceProductMapper> {
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceProductMapper = unnamed.InsuranceProductMapper(scope.getContext())

  companion object {
    // The single shared instance holds no state, so the same object can serve every resolution of
    // this definition.
    @JvmField val INSTANCE: UseCaseDefinition74 = UseCaseDefinition74()
  }
}
