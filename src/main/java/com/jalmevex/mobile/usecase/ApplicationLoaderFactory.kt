/*
 * Builds an ApplicationLoader from five scope lookups, each typed by Kotlin inference from the
 * matching constructor parameter; Koin throws if any has no definition.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ApplicationLoader

object ApplicationLoaderFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return ApplicationLoader(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
