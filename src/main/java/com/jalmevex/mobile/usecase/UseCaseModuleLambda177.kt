package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.SubmitQuestionnaireUseCase
import unnamed.du8

object UseCaseModuleLambda177 : Lambda<Any>(2), Function2<Scope, du8, Any> {
  /**
   * get() infers its target type from the parameter it fills.
   */
  override fun invoke(p1: Scope, p2: du8): Any = 
      SubmitQuestionnaireUseCase(p1.get())
}
