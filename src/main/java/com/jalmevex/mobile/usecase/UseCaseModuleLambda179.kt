package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.LoanListRepository
import unnamed.du8

object UseCaseModuleLambda179 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Resolves both arguments from the scope by their declared types.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      LoanListRepository(p1.get(), p1.get())
}
