/*
 * Builds an unnamed.PasswordResetServiceHolder wrapping the PasswordApi resolved from the scope by
 * type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.PasswordApi
import unnamed.PasswordResetServiceHolder
import unnamed.TwoArgFunction

class UseCaseDefinition84 : Lambda<unnamed.PasswordResetServiceHolder>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.PasswordResetServiceHolder> {
  /**
   * The holder's one argument comes from a single lookup; with no qualifier or parameters passed,
   * the scope's unqualified PasswordApi definition is used.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.PasswordResetServiceHolder = unnamed.PasswordResetServiceHolder(scope.get<unnamed.PasswordApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition84 = UseCaseDefinition84()
  }
}
