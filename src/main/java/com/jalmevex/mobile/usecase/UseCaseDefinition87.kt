package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.SystemRepository
import unnamed.SystemSetupApi
import unnamed.TwoArgFunction

class UseCaseDefinition87 : Lambda<unnamed.SystemRepository>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.SystemRepository> {
  /**
   * Built from SystemSetupApi alone, the same unqualified dependency that SiteRepository and
   * GetSiteReferencesUseCase request in this package.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.SystemRepository = unnamed.SystemRepository(scope.get<unnamed.SystemSetupApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition87 = UseCaseDefinition87()
  }
}
