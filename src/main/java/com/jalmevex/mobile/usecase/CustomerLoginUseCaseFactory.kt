/*
 * Constructs a CustomerLoginUseCase from eight dependencies pulled from the Koin scope in
 * constructor order, each get() taking its type from that argument slot; parameters are never
 * read.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CustomerLoginUseCase

object CustomerLoginUseCaseFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return CustomerLoginUseCase(
            scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
