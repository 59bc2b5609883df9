package com.jalmevex.mobile.usecase

import org.koin.core.scope.Scope
import unnamed.DictionaryEntryMapper
import unnamed.du8

/**
 * Built with no arguments; both lambda parameters are ignored.
 */
val DictionaryEntryMapperDefinition: (Scope, du8) -> Any = { _, _ ->
    DictionaryEntryMapper()
}
