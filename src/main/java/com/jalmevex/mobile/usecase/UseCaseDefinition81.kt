/*
 * Builds an unnamed.CustomerServiceHolder wrapping the CustomerApiService taken from the Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.CustomerApiService
import unnamed.CustomerServiceHolder
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

/**
 * Marked internal, so this definition and its INSTANCE are visible only within the same module.
 */
internal class UseCaseDefinition81 : Lambda<unnamed.CustomerServiceHolder>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.CustomerServiceHolder> {
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.CustomerServiceHolder = unnamed.CustomerServiceHolder(scope.get<unnamed.CustomerApiService>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition81 = UseCaseDefinition81()
  }
}
