/*
 * Creates a ProspectApplicationsHolder from two Koin-resolved dependencies, with each scope.get()
 * call typed by the constructor parameter it fills.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.ProspectApplicationsHolder

internal object UseCaseDefinition10 : (Scope, ParametersHolder) -> ProspectApplicationsHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProspectApplicationsHolder =
        ProspectApplicationsHolder(scope.get(), scope.get())
}
