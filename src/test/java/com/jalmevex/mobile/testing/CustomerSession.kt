package com.jalmevex.mobile.testing

import android.app.Application
import android.content.Context
import android.os.Looper
import com.jalmevex.mobile.networking.networkingModule
import com.jalmevex.networkingmodel.prospect.createcustomersession.CreateCustomerSessionRequest
import com.jalmevex.stubserver.BackendStub
import com.google.gson.JsonParser
import java.io.File
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import unnamed.AndroidKeyStoreHelper
import unnamed.AuthResponseHandler
import unnamed.AuthTokenExtractor
import unnamed.CustomerAuthService
import unnamed.EncryptedPreferences
import unnamed.EncryptedSharedPrefs
import unnamed.TranslationsRepository

/**
 * The app's networking module pointed at the backend stand-in, with the stand-in's first customer
 * logged in: alias and secret go encrypted under the stand-in's login key, as the login screen sends them.
 */
class CustomerSession(app: Application, val backend: BackendStub = BackendStub.start()) {

    val secure: EncryptedPreferences
    val koin: Koin

    init {
        DeviceKeyStore.install()
        // Under App, the app's own Koin; otherwise the networking module alone.
        val started = KoinContextHandler.getOrNull()
        if (started != null) {
            koin = started
            secure = koin.get()
        } else {
            val prefs = app.getSharedPreferences("secure", Context.MODE_PRIVATE)
            secure = EncryptedPreferences(prefs, EncryptedSharedPrefs(prefs, AndroidKeyStoreHelper(app)))
            koin = startKoin { androidContext(app); modules(networkingModule, module { single { secure } }) }.koin
        }
        // What the debug screen saves when the backend's address is typed in.
        secure.putString("E1wwFJMI90", backend.url)
        val response = koin.get<CustomerAuthService>()
            .createSession(CreateCustomerSessionRequest(encrypt("Secret123!"), encrypt("demo.user"), null)).blockingGet()
        // Under App, its auth response handler keeps the token, first name and user type as the login does.
        if (started != null) {
            koin.get<AuthResponseHandler>().handleAuthResponse(response).blockingAwait()
            // The server errors' texts, which the start loads before the login.
            koin.get<TranslationsRepository>().getTranslations(listOf("ERROR_CODE")).blockingGet()
        } else secure.putString("hKhfX2Awi2bL4ZMF", AuthTokenExtractor.map(response))
    }

    private fun encrypt(text: String): String {
        val seed = JsonParser.parseString(File("stubs/server/com/jalmevex/stubserver/seed.json").readText()).asJsonObject
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(seed["loginPublicKey"].asString)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    /** Runs the main looper until [done] holds, the network answers arriving on other threads meanwhile. */
    fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
