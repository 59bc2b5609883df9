/*
 * Koin factory for LosServiceHolder8; p1.get() resolves the one constructor argument from the
 * scope by its parameter type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.LosServiceHolder8

object UseCaseModuleLambda174 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      LosServiceHolder8(p1.get())
}
