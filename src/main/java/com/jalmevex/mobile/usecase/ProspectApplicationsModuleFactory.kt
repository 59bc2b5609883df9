package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ProspectApplicationsModule
import unnamed.du8

object ProspectApplicationsModuleFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Both arguments come from the same scope this factory was invoked with.
        return ProspectApplicationsModule(
            scope.get(),
            scope.get()
        )
    }
}
