/*
 * Builds a FileUploader from three scope lookups, each typed by the matching constructor
 * parameter; the definition parameters are never consulted.
 */
package com.jalmevex.mobile.usecase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.FileUploader

object FileUploaderFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return FileUploader(scope.get(), scope.get(), scope.get())
    }
}
