package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.FeeCalculator
import unnamed.du8

object UseCaseModuleLambda166 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Built fresh per resolution; the parameters argument is ignored here.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      FeeCalculator(p1.get())
}
