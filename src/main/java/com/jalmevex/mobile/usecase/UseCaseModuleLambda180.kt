package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AvailedDtLoanUseCase
import unnamed.qd8

object UseCaseModuleLambda180 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * qd8.b receives the scope itself and supplies the last argument.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AvailedDtLoanUseCase(p1.get(), p1.get(),
          qd8.b(p1))
}
