/*
 * Koin definition lambda that returns a LosLoanStatusSource, resolving its one constructor
 * argument from the scope by that parameter's type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.LosLoanStatusSource

object UseCaseModuleLambda181 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      LosLoanStatusSource(p1.get())
}
