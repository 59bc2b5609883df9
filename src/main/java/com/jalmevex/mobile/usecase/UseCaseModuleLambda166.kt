/*
 * Koin definition lambda returning a FeeCalculator whose single constructor argument is looked up
 * in the scope by its parameter type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.FeeCalculator

object UseCaseModuleLambda166 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      FeeCalculator(p1.get())
}
