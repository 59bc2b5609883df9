/*
 * Creates a LosServiceHolder4 for Koin; its only constructor argument is a scope lookup typed by
 * that parameter's declared type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.LosServiceHolder4

object UseCaseModuleLambda175 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      LosServiceHolder4(p1.get())
}
