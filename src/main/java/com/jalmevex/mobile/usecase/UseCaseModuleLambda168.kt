/*
 * Koin factory for RegisteredDevicesRepository; each of the two constructor arguments is a
 * separate scope lookup, typed by the constructor parameter at that position.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.RegisteredDevicesRepository

object UseCaseModuleLambda168 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      RegisteredDevicesRepository(p1.get(), p1.get())
}
