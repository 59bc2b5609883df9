/*
 * Builds a ProspectApplicationsPresenter around the ProspectApplicationApi resolved from the Koin
 * scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.ParametersHolder
import unnamed.ProspectApplicationApi
import unnamed.ProspectApplicationsPresenter
import unnamed.TwoArgFunction

/**
 * Declared internal, so only code in the same module can reference this definition or its
 * INSTANCE.
 */
internal class UseCaseDefinition8 : Lambda<ProspectApplicationsPresenter>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, ProspectApplicationsPresenter> {
  /**
   * A single unqualified lookup supplies the presenter's only constructor argument.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): ProspectApplicationsPresenter = ProspectApplicationsPresenter(scope.get<unnamed.ProspectApplicationApi>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition8 = UseCaseDefinition8()
  }
}
