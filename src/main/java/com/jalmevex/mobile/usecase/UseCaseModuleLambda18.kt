package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AccountsServiceHolder
import unnamed.du8

object UseCaseModuleLambda18 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * A single dependency resolved from the scope; the parameters are ignored.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      AccountsServiceHolder(p1.get())
}
