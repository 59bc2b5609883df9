/*
 * Koin definition lambda that builds an AddonsRepository; p1.get() infers the type it looks up
 * from the constructor parameter it fills.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AddonsRepository

object UseCaseModuleLambda162 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AddonsRepository(p1.get())
}
