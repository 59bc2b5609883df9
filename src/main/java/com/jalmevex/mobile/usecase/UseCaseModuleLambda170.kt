/*
 * Koin factory that creates a DeviceListMapper from the scope's Android context, so it only works
 * if the Koin application was given an Android context at startup.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DeviceListMapper

object UseCaseModuleLambda170 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  /**
   * The only argument is the scope's Android context.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      DeviceListMapper(p1.androidContext())
}
