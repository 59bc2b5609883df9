package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.GetLoanPrintUseCase

object UseCaseModuleLambda178 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * Mixes a typed get() with androidContext(), both reading the same scope.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      GetLoanPrintUseCase(p1.get(), p1.androidContext())
}
