/*
 * Creates AddonsRepositories for Koin, pulling both constructor arguments from the scope; if
 * either type has no definition, Koin throws during creation.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AddonsRepositories

object UseCaseModuleLambda165 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AddonsRepositories(p1.get(), p1.get())
}
