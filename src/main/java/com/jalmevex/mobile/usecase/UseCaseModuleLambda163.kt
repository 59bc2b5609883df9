/*
 * Builds a DictionaryDependencies for Koin; each of the two p1.get() calls looks up the type of
 * its own constructor parameter, left to right.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.DictionaryDependencies

object UseCaseModuleLambda163 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      DictionaryDependencies(p1.get(), p1.get())
}
