package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AccountsMapperHolder
import unnamed.du8

object UseCaseModuleLambda17 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Both arguments are resolved from the scope by parameter type.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      AccountsMapperHolder(p1.get(), p1.get())
}
