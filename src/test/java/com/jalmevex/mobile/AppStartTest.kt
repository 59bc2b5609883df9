package com.jalmevex.mobile

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.DeviceKeyStore
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import com.jalmevex.mobile.ui.welcome.WelcomeScreenActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.EncryptedPreferences

/**
 * The app's start on a fresh install: App starts Koin with every module of AppModules, the
 * launcher checks the device and the backend, and the welcome slides open.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** The phone's key store must be there before App.onCreate, which runs before each test. */
        @JvmStatic @BeforeClass fun keyStore() = DeviceKeyStore.install()
    }

    /** App started Koin; the next test class starts its own. */
    @After fun tearDown() = stopKoin()

    @Test
    fun freshInstallOpensWelcome() {
        val backend = BackendStub.start()
        KoinContextHandler.get().get<EncryptedPreferences>().putString("E1wwFJMI90", backend.url)
        val driver = AppDriver().launch(StartUpActivity::class.java)
        assertEquals(WelcomeScreenActivity::class.java, driver.activity.javaClass)
        backend.stop()
    }
}
