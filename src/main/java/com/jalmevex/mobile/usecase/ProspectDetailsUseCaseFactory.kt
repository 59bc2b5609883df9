/*
 * Builds a ProspectDetailsUseCase from four scope lookups; its second argument is typed du8 rather
 * than DefinitionParameters and is not read.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ProspectDetailsUseCase
import unnamed.du8

object ProspectDetailsUseCaseFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        return ProspectDetailsUseCase(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
