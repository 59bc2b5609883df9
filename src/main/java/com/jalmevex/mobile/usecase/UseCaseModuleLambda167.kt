/*
 * Builds an AddonsServiceHolder for Koin; its only constructor argument is fetched from the scope
 * by p1.get() using the parameter's declared type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AddonsServiceHolder

object UseCaseModuleLambda167 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AddonsServiceHolder(p1.get())
}
