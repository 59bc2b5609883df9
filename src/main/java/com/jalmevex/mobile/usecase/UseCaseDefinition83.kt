/*
 * Builds an unnamed.CommonsHolder around the CommonApi resolved from the Koin scope with no
 * qualifier.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.CommonsHolder
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition83 : Lambda<unnamed.CommonsHolder>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.CommonsHolder> {
  /**
   * CommonApi is also what the CommonUseCase and PushTokenManager definitions request, through the
   * same unqualified type lookup.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.CommonsHolder = unnamed.CommonsHolder(scope.get<unnamed.CommonApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition83 = UseCaseDefinition83()
  }
}
