package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.LosServiceHolder4
import unnamed.du8

object UseCaseModuleLambda175 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Throws at resolution time if the needed type is undefined.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      LosServiceHolder4(p1.get())
}
