/*
 * Builds an unnamed.InsuranceDetailsMapper from scope.getContext() alone, the same input the
 * InsuranceProductMapper definition uses.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.InsuranceDetailsMapper
import unnamed.ParametersHolder
import unnamed.TwoArgFunction
import unnamed.getContext

class UseCaseDefinition76 : Lambda<unnamed.InsuranceDetailsMapper>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceDetailsMapper> {
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceDetailsMapper = unnamed.InsuranceDetailsMapper(scope.getContext())

  companion object {
    // The companion's single instance is stateless; @JvmField exposes it to Java as a static field
    // named INSTANCE.
    @JvmField val INSTANCE: UseCaseDefinition76 = UseCaseDefinition76()
  }
}
