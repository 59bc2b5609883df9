/*
 * Runs the app's networking and repository Koin modules against BackendStub, through the same
 * client the app uses, and checks what the calls send and what the repositories keep. setUp builds
 * a fresh Koin graph for every test and writes the stub's address into the same
 * EncryptedPreferences instance that the modules read. DeviceKeyStore.install runs first so that
 * the key store is in place before EncryptedSharedPrefs and AndroidKeyStoreHelper are built.
 * tearDown stops Koin, so the next test's startKoin begins from an empty graph.
 */
package com.jalmevex.mobile.networking

import android.app.Application
import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.repository.repositoryModule
import com.jalmevex.mobile.repository.translations.Translations
import com.jalmevex.mobile.testing.DeviceKeyStore
import com.jalmevex.stubserver.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import unnamed.AndroidKeyStoreHelper
import unnamed.AuthTokenExtractor
import unnamed.CommonApi
import unnamed.EncryptedPreferences
import unnamed.EncryptedSharedPrefs
import unnamed.LocalConfig
import unnamed.ProspectAuthRepository
import unnamed.StringToObservableMapper
import unnamed.TokenStore
import unnamed.TranslationsHolder
import unnamed.TranslationsRepository

/**
 * The networking and repository modules against the backend stand-in, through the app's own
 * OkHttp client: the anonymous prospect session whose token the app keeps and sends with the next
 * call, and the translations that are fetched once and then kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendCallsTest {

    /**
     * Started when JUnit creates the test instance, and JUnit creates one instance per test
     * method, so each test gets its own server and url.
     */
    private val backend = BackendStub.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("secure", Context.MODE_PRIVATE)
        val secure = EncryptedPreferences(prefs, EncryptedSharedPrefs(prefs, AndroidKeyStoreHelper(app)))
        koin = startKoin {
            androidContext(app)
            // The extra module registers the very instance built above, so
            // koin.get<EncryptedPreferences>() in the tests and the modules' own lookups reach the
            // preferences that setUp writes to.
            modules(networkingModule, repositoryModule, module { single { secure } })
        }.koin
        // What the debug screen saves when the backend's address is typed in.
        secure.putString("E1wwFJMI90", backend.url)
    }

    @After
    fun tearDown() {
        stopKoin()
        // The translations test has already stopped the backend by this point, so a second stop
        // must not be able to fail the teardown.
        runCatching { backend.stop() }
    }

    @Test
    fun anonymousSessionTokenIsKeptAndSentWithTheAppHeaders() {
        // Built by hand from two Koin dependencies rather than taken from the graph.
        val repository = ProspectAuthRepository(koin.get(), koin.get())
        val response = repository.prospectAuthService.createAnonymousSession().blockingGet()
        val sent = response.raw().request()
        assertEquals("Android", sent.header("X-Client-Application"))
        assertEquals("2.6.3-53", sent.header("X-Client-Application-Version"))
        // The session call is the first call in the test, so no token exists yet and the header is
        // absent.
        assertNull(sent.header("X-Auth-Token"))

        // The token is read from the response and handed to the repository through
        // StringToObservableMapper; the result is cast to Completable and awaited so that the
        // token is stored before the next call runs.
        val token = AuthTokenExtractor.map(response)
        (StringToObservableMapper<String, Unit>(repository).apply(token) as io.reactivex.Completable).blockingAwait()

        // Only a valid session may ask whether an alias is free.
        koin.get<CommonApi>().validateAlias("new.prospect").blockingGet()
    }

    @Test
    fun clearedTokenIsNoLongerSent() {
        val repository = ProspectAuthRepository(koin.get(), koin.get())
        val token = AuthTokenExtractor.map(repository.prospectAuthService.createAnonymousSession().blockingGet())
        (StringToObservableMapper<String, Unit>(repository).apply(token) as io.reactivex.Completable).blockingAwait()
        // With the token cleared, the next call goes out without X-Auth-Token, and the backend
        // rejects it.
        koin.get<TokenStore>().clearToken()

        // runCatching turns the failed call into a value, so the test can check its HTTP code
        // instead of being stopped by the exception.
        val error = runCatching { koin.get<CommonApi>().validateAlias("new.prospect").blockingGet() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun shippedBackendAddressIsUsedUntilTheDebugScreenSetsOne() {
        val secure = koin.get<EncryptedPreferences>()
        // This replaces the address setUp stored, and the assertion then expects LocalConfig to
        // report the backend_base_url resource instead.
        secure.putString("E1wwFJMI90", "")
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.backend_base_url), koin.get<LocalConfig>().baseUrl)
    }

    @Test
    fun translationsComeFromTheServerOnceThenFromMemoryAndTheFile() {
        val repository = koin.get<TranslationsRepository>()
        val fromServer = repository.getTranslations(listOf("ERROR_CODE")).blockingGet()
        assertTrue(fromServer.getValue("ERROR_CODE").any { it.code == "INVALID_OTP" })
        // Once the server is stopped, any further request to it would fail, so the equal results
        // that follow cannot have come from the server.
        backend.stop()

        assertEquals(fromServer, repository.getTranslations(listOf("ERROR_CODE")).blockingGet())
        // Memory is empty again after a restart; the file still holds what the server sent.
        koin.get<TranslationsHolder>().translations = Translations()
        // The result is compared by value, so the copy read back from the file must hold the same
        // codes that the server sent.
        assertEquals(fromServer, repository.getTranslations(listOf("ERROR_CODE")).blockingGet())
    }
}
