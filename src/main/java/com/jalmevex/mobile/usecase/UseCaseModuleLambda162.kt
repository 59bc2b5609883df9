package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsRepository
import unnamed.du8

object UseCaseModuleLambda162 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * get() infers the requested type from the constructor parameter.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      AddonsRepository(p1.get())
}
