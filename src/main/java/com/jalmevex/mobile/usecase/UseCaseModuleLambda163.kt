package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.DictionaryDependencies
import unnamed.du8

object UseCaseModuleLambda163 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Each get() resolves by its parameter's type, so the order matters.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      DictionaryDependencies(p1.get(), p1.get())
}
