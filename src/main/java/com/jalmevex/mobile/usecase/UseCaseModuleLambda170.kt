package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.DeviceListMapper
import unnamed.qd8

object UseCaseModuleLambda170 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * The only argument is derived by passing the whole scope to qd8.b.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      DeviceListMapper(qd8.b(p1))
}
