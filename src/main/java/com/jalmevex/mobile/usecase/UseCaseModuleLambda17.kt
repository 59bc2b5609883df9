/*
 * Builds an AccountsMapperHolder for Koin; each of the two arguments is resolved from the scope by
 * the type of the parameter it fills.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AccountsMapperHolder

object UseCaseModuleLambda17 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AccountsMapperHolder(p1.get(), p1.get())
}
