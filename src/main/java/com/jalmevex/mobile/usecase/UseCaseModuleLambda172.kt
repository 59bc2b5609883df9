package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.CommonServiceHolder2
import unnamed.du8

object UseCaseModuleLambda172 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * The scope must hold a definition for the constructor's parameter type.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      CommonServiceHolder2(p1.get())
}
