/*
 * Builds an unnamed.GetSiteReferencesUseCase from the SystemSetupApi in the Koin scope, its sole
 * dependency.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.GetSiteReferencesUseCase
import unnamed.SystemSetupApi
import unnamed.TwoArgFunction

class UseCaseDefinition85 : Lambda<unnamed.GetSiteReferencesUseCase>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.GetSiteReferencesUseCase> {
  /**
   * The SiteRepository and SystemRepository definitions request the same type the same way, so all
   * three need a SystemSetupApi definition to resolve.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.GetSiteReferencesUseCase = unnamed.GetSiteReferencesUseCase(scope.get<unnamed.SystemSetupApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition85 = UseCaseDefinition85()
  }
}
