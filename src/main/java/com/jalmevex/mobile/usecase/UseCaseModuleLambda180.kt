/*
 * Koin factory that builds an AvailedDtLoanUseCase; the first two arguments are scope lookups
 * typed by their parameters, so it needs an Android context registered with Koin.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AvailedDtLoanUseCase

object UseCaseModuleLambda180 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * The scope's Android context supplies the last argument.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AvailedDtLoanUseCase(p1.get(), p1.get(),
          p1.androidContext())
}
