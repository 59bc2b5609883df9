package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.GetLoanPrintUseCase
import unnamed.qd8

object UseCaseModuleLambda178 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * Mixes a typed get() with qd8.b, both reading the same scope.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      GetLoanPrintUseCase(p1.get(), qd8.b(p1))
}
