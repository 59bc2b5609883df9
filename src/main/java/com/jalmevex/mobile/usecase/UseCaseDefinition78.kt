/*
 * Builds an unnamed.InsuranceBeneficiaryTypeSource from a DictionaryService and a
 * DictionaryEntryMapper taken from the Koin scope.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.DictionaryEntryMapper
import unnamed.DictionaryService
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.ParametersHolder
import unnamed.TwoArgFunction

class UseCaseDefinition78 : Lambda<unnamed.InsuranceBeneficiaryTypeSource>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.InsuranceBeneficiaryTypeSource> {
  /**
   * The occupation source definition requests the same two types in the same order with no
   * qualifier; only the constructed class differs.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.InsuranceBeneficiaryTypeSource = unnamed.InsuranceBeneficiaryTypeSource(scope.get<unnamed.DictionaryService>(null, null), scope.get<unnamed.DictionaryEntryMapper>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition78 = UseCaseDefinition78()
  }
}
