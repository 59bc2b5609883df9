/*
 * Builds an unnamed.AuthServicesHolder from three scope lookups, AuthApi, CustomerAuthService and
 * UserTypeProvider, passed in that constructor order.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AuthApi
import unnamed.AuthServicesHolder
import unnamed.CustomerAuthService
import unnamed.ParametersHolder
import unnamed.TwoArgFunction
import unnamed.UserTypeProvider

class UseCaseDefinition86 : Lambda<unnamed.AuthServicesHolder>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.AuthServicesHolder> {
  /**
   * Lookups run left to right, so a missing UserTypeProvider fails only after AuthApi and
   * CustomerAuthService have already been resolved.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.AuthServicesHolder = unnamed.AuthServicesHolder(scope.get<unnamed.AuthApi>(null, null), scope.get<CustomerAuthService>(null, null), scope.get<unnamed.UserTypeProvider>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition86 = UseCaseDefinition86()
  }
}
