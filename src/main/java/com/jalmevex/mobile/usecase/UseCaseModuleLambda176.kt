/*
 * Koin definition lambda that builds a LosServiceHolder, filling its single constructor argument
 * from the scope by type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.LosServiceHolder

object UseCaseModuleLambda176 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      LosServiceHolder(p1.get())
}
