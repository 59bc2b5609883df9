/*
 * Koin definition that constructs an AddonsAccountsRepository, filling both constructor arguments
 * with p1.get() lookups typed by each parameter.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.AddonsAccountsRepository
import unnamed.du8

object UseCaseModuleLambda169 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  override fun invoke(p1: Scope, p2: du8): Any = 
      AddonsAccountsRepository(p1.get(), p1.get())
}
