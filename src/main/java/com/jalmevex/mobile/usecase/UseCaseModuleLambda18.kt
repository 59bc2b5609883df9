/*
 * Creates an AccountsServiceHolder for Koin, resolving its single constructor argument from the
 * scope by that parameter's declared type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.AccountsServiceHolder

object UseCaseModuleLambda18 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      AccountsServiceHolder(p1.get())
}
