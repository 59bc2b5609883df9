package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import unnamed.LanguageManager
import unnamed.LocalConfig

/** The username screen's links that leave the login's own path: language and the debug screen. */
class UsernameLinksTest : AppTest() {

    @Test
    fun serverAddressIsReadFromTheDebugScreenAndLanguageIsKeptOnThePhone() {
        val koin = KoinContextHandler.get()
        val other = BackendStub.start()
        try {
            start().apply { listOf("wait 1000", "tap skipButton", "tap debugButton", "type backendUrlInput ${other.url}", "tap nextButton").forEach { run(it) } }
            assertEquals(other.url, koin.get<LocalConfig>().baseUrl)
        } finally { other.stop() }
        // No one is logged in: the language stays on the phone, and the server isn't asked.
        start().apply { listOf("wait 1000", "tap translateButton", "tap Cebuano", "tap acceptButton").forEach { run(it) } }
        assertEquals("ph_PH_ceb", koin.get<LanguageManager>().getCurrentLanguage().localeCode)
        assertEquals("en", backend.users[0].localeCode)
    }
}
