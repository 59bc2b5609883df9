package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.PreApprovedLoanMapper
import unnamed.qd8

object UseCaseModuleLambda173 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * The first two arguments come from get(); the third from qd8.b.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      PreApprovedLoanMapper(p1.get(), p1.get(),
          qd8.b(p1))
}
