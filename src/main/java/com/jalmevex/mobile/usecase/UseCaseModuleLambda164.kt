/*
 * Koin factory for AddonsRepositoryHolder; each constructor argument comes from its own p1.get(),
 * which resolves the type of that position.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AddonsRepositoryHolder

object UseCaseModuleLambda164 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AddonsRepositoryHolder(p1.get(), p1.get())
}
