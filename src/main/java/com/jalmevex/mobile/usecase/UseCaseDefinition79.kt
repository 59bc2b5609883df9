/*
 * Builds an unnamed.InsuranceOccupationSource from the scope's DictionaryService and
 * DictionaryEntryMapper, resolved by type alone.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.DictionaryEntryMapper
import unnamed.DictionaryService
import unnamed.InsuranceOccupationSource
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition79 : Lambda<unnamed.InsuranceOccupationSource>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceOccupationSource> {
  /**
   * DictionaryService is requested before the mapper, so a missing service definition fails the
   * call before the mapper is looked up.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceOccupationSource = unnamed.InsuranceOccupationSource(scope.get<unnamed.DictionaryService>(null, null), scope.get<unnamed.DictionaryEntryMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition79 = UseCaseDefinition79()
  }
}
