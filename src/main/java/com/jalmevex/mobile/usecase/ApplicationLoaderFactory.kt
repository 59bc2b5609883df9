package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ApplicationLoader
import unnamed.du8

object ApplicationLoaderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Five dependencies, each looked up by the type of its parameter.
        return ApplicationLoader(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
