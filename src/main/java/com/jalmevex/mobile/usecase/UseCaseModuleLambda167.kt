package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsServiceHolder
import unnamed.du8

object UseCaseModuleLambda167 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * The single dependency is resolved by the constructor's declared type.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      AddonsServiceHolder(p1.get())
}
