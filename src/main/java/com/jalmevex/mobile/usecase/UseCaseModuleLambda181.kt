package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.LosLoanStatusSource
import unnamed.du8

object UseCaseModuleLambda181 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Fails at resolution if the scope has no matching definition.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      LosLoanStatusSource(p1.get())
}
