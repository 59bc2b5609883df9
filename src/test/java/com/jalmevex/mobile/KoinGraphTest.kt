package com.jalmevex.mobile

import android.app.Application
import android.content.Context
import com.jalmevex.mobile.networking.networkingModule
import com.jalmevex.mobile.testing.DeviceKeyStore
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AndroidKeyStoreHelper
import unnamed.EncryptedPreferences
import unnamed.EncryptedSharedPrefs

/**
 * Every definition of the listed modules resolves from what the modules themselves provide; the
 * first one missing fails the test with its name. The encrypted preferences come from the
 * Android module, which holds the device's secure storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinGraphTest {

    // repositoryModule joins once useCaseModule, which provides its holders, is in the build.
    private val modules: List<Module> = listOf(networkingModule)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyDefinitionResolves() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("secure", Context.MODE_PRIVATE)
        val device = module { single { EncryptedPreferences(prefs, EncryptedSharedPrefs(prefs, AndroidKeyStoreHelper(app))) } }
        val koin = startKoin { androidContext(app); modules(modules + device) }.koin
        val registry = koin._scopeRegistry
        for ((id, scopeDefinition) in registry.scopeDefinitions) {
            val scope = if (scopeDefinition.isRoot) registry.rootScope else koin.createScope("check-$id", scopeDefinition.qualifier)
            for (definition in scopeDefinition.definitions) {
                runCatching { scope.get<Any>(definition.primaryType, definition.qualifier, null) }
                    .onFailure { throw AssertionError("$definition does not resolve", it) }
            }
        }
    }
}
