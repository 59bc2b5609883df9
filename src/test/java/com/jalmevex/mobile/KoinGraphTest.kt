package com.jalmevex.mobile

import com.jalmevex.mobile.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.error.NoBeanDefFoundException

/**
 * Every definition of the modules that App starts (AppModules.modules) finds what it asks Koin for;
 * the test names each one that doesn't. Definitions that take the screen's own values as parameters
 * are created without them here, so only a missing definition counts.
 */
class KoinGraphTest : AppTest() {
    @Test
    fun everyDefinitionFindsWhatItAsksFor() {
        val koin = KoinContextHandler.get()
        val registry = koin._scopeRegistry
        val missing = sortedSetOf<String>()
        for ((id, scopeDefinition) in registry.scopeDefinitions) {
            val scope = if (scopeDefinition.isRoot) registry.rootScope else koin.createScope("check-$id", scopeDefinition.qualifier)
            for (definition in scopeDefinition.definitions) {
                val failure = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
                generateSequence(failure) { it.cause }.firstOrNull { it is NoBeanDefFoundException }
                    ?.let { missing += "${scopeDefinition.qualifier} ${definition.primaryType.simpleName}: ${it.message}" }
            }
        }
        assertEquals(emptySet<String>(), missing)
    }
}
