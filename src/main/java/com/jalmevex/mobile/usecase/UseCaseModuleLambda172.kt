/*
 * Builds a CommonServiceHolder2 for Koin; its single constructor argument is fetched from the
 * scope by the type that parameter declares.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CommonServiceHolder2

object UseCaseModuleLambda172 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      CommonServiceHolder2(p1.get())
}
