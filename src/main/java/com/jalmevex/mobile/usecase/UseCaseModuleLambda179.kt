/*
 * Koin factory for LoanListRepository; each of its two constructor arguments is a separate scope
 * lookup, typed by the parameter at that position.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.LoanListRepository

object UseCaseModuleLambda179 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      LoanListRepository(p1.get(), p1.get())
}
