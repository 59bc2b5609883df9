/*
 * Builds a SubmitQuestionnaireUseCase for Koin; p1.get() resolves its one constructor argument
 * using that parameter's declared type.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import unnamed.SubmitQuestionnaireUseCase

object UseCaseModuleLambda177 : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): Any = 
      SubmitQuestionnaireUseCase(p1.get())
}
