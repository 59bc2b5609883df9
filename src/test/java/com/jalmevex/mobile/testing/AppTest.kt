package com.jalmevex.mobile.testing

import android.app.Activity
import android.content.Intent
import com.jalmevex.mobile.host.AppDriver
import com.norlara.security.NorlaraSecurity
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import com.jalmevex.stubserver.BackendStub
import com.google.gson.JsonArray
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import io.reactivex.plugins.RxJavaPlugins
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

    /** Whether the seed's feature showcase stays at the stand-in: Home opens it over itself after every login. */
    open val keepsShowcase: Boolean get() = false

    init {
        if (!keepsDirectDebits) backend.directDebits.clear()
        if (!keepsShowcase) backend.seed.add("siteReferences", JsonArray().apply {
            backend.seed["siteReferences"].asJsonArray.filter { it.asJsonObject["type"].asString != "FEATURE_SHOWCASE" }.forEach { add(it) } })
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
    fun newProspect(): AppDriver = phoneStep().apply {
        listOf("type phoneInput +639179998888", "tap submitButton").forEach { run(it) }
        enterOtp(backend.lastOtp!!)
        "48294829".forEach { run("tap $it") }
        enterOtp(backend.lastOtp!!)
        run("tap skipButton")
    }

    /**
     * Logs the stand-in's first customer in from the app's start, on a phone registered before: the username,
     * then [password] or the passcode on the keypad.
     */
    fun logIn(password: String? = null): AppDriver {
        val customer = backend.users.first()
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        // Where device activation keeps this phone's id.
        KoinContextHandler.get().get<EncryptedPreferences>().putString("3TLintxA7i5f5xwl", "phone-1")
        // The phone has been up longer than the buttons' double-tap guard.
        return start().apply {
            listOf("wait 1000", "tap skipButton", "type usernameInput ${customer.alias}", "tap submitButton").forEach { run(it) }
            if (password == null) "1234".forEach { run("tap $it") } else listOf("type passwordInput $password", "tap submitButton").forEach { run(it) }
        }
    }

    /** From the first start to account creation's phone step, username newuser01 chosen. */
    fun phoneStep(): AppDriver = start().apply {
        listOf("tap skipButton", "tap bottomSheetNextButton", "tap checkBox", "tap nextButton",
            "type usernameInput newuser01", "tap submitButton", "tap skipButton").forEach { run(it) }
    }

    /** Opens [screen] with the stand-in's first customer logged in, as the login leaves the app. */
    fun loggedIn(screen: Class<out Activity>, intent: Intent? = null): AppDriver {
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        return AppDriver().launch(screen, intent)
    }

    /** App started Koin; the next test starts its own, on a fresh install (NorlaraSecurity keeps its first preferences). */
    @After fun stop() {
        backend.stop()
        // The driver's clock of timed work ends with the test.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        stopKoin()
        NorlaraSecurity.secureSharedPrefs.preferences.edit().clear().commit()
    }
}
