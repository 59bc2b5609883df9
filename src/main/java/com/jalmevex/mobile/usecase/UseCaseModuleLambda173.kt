package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.PreApprovedLoanMapper

object UseCaseModuleLambda173 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * The first two arguments come from get(); the third is the scope's Android context.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      PreApprovedLoanMapper(p1.get(), p1.get(),
          p1.androidContext())
}
