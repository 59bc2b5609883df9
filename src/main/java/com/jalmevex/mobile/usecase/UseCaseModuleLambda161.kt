/*
 * Koin factory that builds an AddonsUseCase, resolving its single constructor argument from the
 * scope by that parameter's type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsUseCase
import unnamed.du8

object UseCaseModuleLambda161 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  override fun invoke(p1: Scope, p2: du8): Any = AddonsUseCase(p1.get())
}
