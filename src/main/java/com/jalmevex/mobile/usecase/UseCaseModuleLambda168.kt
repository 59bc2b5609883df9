package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.RegisteredDevicesRepository
import unnamed.du8

object UseCaseModuleLambda168 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * Changing the constructor parameter types changes which definitions get() resolves.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      RegisteredDevicesRepository(p1.get(), p1.get())
}
