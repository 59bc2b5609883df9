package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.SystemServiceHolder2
import unnamed.SystemSetupApi
import unnamed.TwoArgFunction

class UseCaseDefinition85 : Lambda<unnamed.SystemServiceHolder2>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.SystemServiceHolder2> {
  /**
   * Another consumer of SystemSetupApi; the lookup is unqualified, so all three of its consumers
   * in this package ask for the same definition.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.SystemServiceHolder2 = unnamed.SystemServiceHolder2(scope.get<unnamed.SystemSetupApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition85 = UseCaseDefinition85()
  }
}
