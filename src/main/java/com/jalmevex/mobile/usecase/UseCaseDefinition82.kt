package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.SiteRepository
import unnamed.SystemSetupApi
import unnamed.TwoArgFunction

class UseCaseDefinition82 : Lambda<unnamed.SiteRepository>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.SiteRepository> {
  /**
   * SystemSetupApi is its sole dependency, shared with the GetSiteReferencesUseCase and
   * SystemRepository definitions; the lookup is unqualified.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.SiteRepository = unnamed.SiteRepository(scope.get<unnamed.SystemSetupApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition82 = UseCaseDefinition82()
  }
}
