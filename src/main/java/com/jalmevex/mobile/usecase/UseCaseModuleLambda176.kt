package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.LosServiceHolder
import unnamed.du8

object UseCaseModuleLambda176 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * The parameters argument is unused; everything comes from the scope.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      LosServiceHolder(p1.get())
}
