/*
 * Builds an unnamed.CommonUseCase whose only dependency is the CommonApi taken from the Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.CommonUseCase
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition89 : Lambda<unnamed.CommonUseCase>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.CommonUseCase> {
  /**
   * Uses the same unqualified CommonApi lookup as the CommonsHolder definition, with no parameters
   * passed.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.CommonUseCase = unnamed.CommonUseCase(scope.get<CommonApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition89 = UseCaseDefinition89()
  }
}
