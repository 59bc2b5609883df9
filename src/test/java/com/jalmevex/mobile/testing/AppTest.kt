package com.jalmevex.mobile.testing

import android.app.Activity
import android.content.Intent
import com.jalmevex.mobile.host.AppDriver
import com.norlara.security.NorlaraSecurity
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EncryptedPreferences
import unnamed.PinStorage

/**
 * A test of the app as the phone starts it: Robolectric creates `App` from the manifest (with the
 * phone's key store installed first), the server setting points at the backend stand-in, and the
 * driver plays the system's part.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** The phone's key store must be there before App.onCreate, which runs before each test. */
        @JvmStatic @BeforeClass fun keyStore() = DeviceKeyStore.install()
    }

    val backend: BackendStub = BackendStub.start()

    /**
     * Whether the seed's pending direct debits stay at the stand-in. Home starts the polling service, which
     * opens a pending debit's approval screen over any screen until it is approved or rejected, so only the
     * direct-debit tests keep them.
     */
    open val keepsDirectDebits: Boolean get() = false

    init {
        if (!keepsDirectDebits) backend.directDebits.clear()
        // What the debug screen saves when the backend's address is typed in.
        KoinContextHandler.get().get<EncryptedPreferences>().putString("E1wwFJMI90", backend.url)
        // NorlaraSecurity outlives each test's App, as one phone process builds it once: its PIN store keeps
        // the preferences of the test that first asked for it, so it is pointed at those the app writes to.
        PinStorage::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .set(NorlaraSecurity.fingerprintPinProvider, NorlaraSecurity.secureSharedPrefs.preferences)
    }

    /** Starts the app from its launcher, as a fresh install. */
    fun start(): AppDriver = AppDriver().launch(StartUpActivity::class.java)

    /**
     * Opens an account from the first start as a newcomer does (terms, personalization, username
     * newuser01, phone with its OTP, 4-digit passcode twice with its OTP, fingerprint skipped); the
     * new prospect stays logged in, on the account upgrade.
     */
    fun newProspect(): AppDriver = start().apply {
        listOf("tap skipButton", "tap bottomSheetNextButton", "tap checkBox", "tap nextButton",
            "type usernameInput newuser01", "tap submitButton", "tap skipButton",
            "type phoneInput +639179998888", "tap submitButton").forEach { run(it) }
        enterOtp(backend.lastOtp!!)
        "48294829".forEach { run("tap $it") }
        enterOtp(backend.lastOtp!!)
        run("tap skipButton")
    }

    /** Opens [screen] with the stand-in's first customer logged in, as the login leaves the app. */
    fun loggedIn(screen: Class<out Activity>, intent: Intent? = null): AppDriver {
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        return AppDriver().launch(screen, intent)
    }

    /** App started Koin; the next test starts its own, on a fresh install (NorlaraSecurity keeps its first preferences). */
    @After fun stop() {
        backend.stop()
        stopKoin()
        NorlaraSecurity.secureSharedPrefs.preferences.edit().clear().commit()
    }
}
