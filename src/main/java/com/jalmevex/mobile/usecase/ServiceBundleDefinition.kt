package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.ServiceBundle
import unnamed.du8

/**
 * Both collaborators are resolved by type from the calling scope; the second argument is ignored.
 */
val ServiceBundleDefinition: (Scope, du8) -> Any = { scope, _ ->
    ServiceBundle(
        dictionaryService = scope.get(),
        geoLocationMapper = scope.get()
    )
}
