package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.FileUploader
import unnamed.du8

object FileUploaderFactory: (Scope, du8) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: du8
    ): Any {
        // Arguments resolve left to right, and a missing binding throws from get().
        return FileUploader(scope.get(), scope.get(), scope.get())
    }
}
