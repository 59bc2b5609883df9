/*
 * Builds a ProspectApplicationsController around the ProspectApplicationApi from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.ProspectApplicationApi
import unnamed.ProspectApplicationsController
import unnamed.TwoArgFunction

/**
 * Public, unlike the internal presenter definition, yet it needs the same single
 * ProspectApplicationApi dependency.
 */
class UseCaseDefinition9 : Lambda<ProspectApplicationsController>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, ProspectApplicationsController> {
  /**
   * Each invoke call runs the constructor, returning a new controller every time it is called.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): ProspectApplicationsController = ProspectApplicationsController(scope.get<unnamed.ProspectApplicationApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition9 = UseCaseDefinition9()
  }
}
