/*
 * Koin definition lambda returning a CommonServiceHolder3, whose one constructor argument is
 * resolved from the scope by its declared type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.CommonServiceHolder3

object UseCaseModuleLambda171 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      CommonServiceHolder3(p1.get())
}
