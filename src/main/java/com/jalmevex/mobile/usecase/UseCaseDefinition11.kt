/*
 * Creates a CommandServiceHolder around one dependency that the Koin scope resolves by its
 * parameter type.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.CommandServiceHolder
import unnamed.ParametersHolder

internal object UseCaseDefinition11 : (Scope, ParametersHolder) -> CommandServiceHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): CommandServiceHolder =
        CommandServiceHolder(scope.get())
}
