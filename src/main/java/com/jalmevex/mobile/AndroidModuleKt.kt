/*
 * Declares a Koin dependency graph for Android-side services: secure storage and PIN crypto from
 * NorlaraSecurity, image processing, camera, screen metrics, validation, crypto primitives and
 * analytics. Definitions marked single are created lazily on first lookup and then shared, while
 * factory definitions give a new instance on every lookup. Dependencies are resolved by type
 * through get(), so the order of definitions does not matter.
 */
package com.jalmevex.mobile

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.camera.lifecycle.ProcessCameraProvider
import com.jalmevex.mobile.tools.Encryptor
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlara.security.NorlaraSecurity
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.CurrencyAmountParser
import unnamed.DeviceInfo
import unnamed.EncryptedPreferences
import unnamed.ErrorReporter
import unnamed.FacebookAnalyticsLogger
import unnamed.ImageCompressor
import unnamed.ImageMetadataReader
import unnamed.ImageProcessors
import unnamed.ImageResizer
import unnamed.JsonParser
import unnamed.ListenableFuture
import unnamed.ListenableFutures
import unnamed.PinCipherProvider
import unnamed.PinStorage
import unnamed.RequestValidator
import unnamed.RequestValidatorImpl
import unnamed.SessionTimeoutManager
import unnamed.WebViewHardener

val androidModule: Module = module {
    // These three bind objects exposed by NorlaraSecurity to the app's interface types instead of
    // constructing new ones; each property is read once, at first lookup, and that object is kept.
    single<EncryptedPreferences> { NorlaraSecurity.secureSharedPrefs }
    single<PinCipherProvider> { NorlaraSecurity.fingerprintCipher }
    single<PinStorage> { NorlaraSecurity.fingerprintPinProvider }

    // Image processing
    single { ImageProcessors(get(), get(), get(), get()) }
    single { ImageResizer() }
    single { ImageCompressor() }
    single { ImageMetadataReader() }

    single { SecureActivityCallback(get()) }
    // The error body parser that presenters look up from the graph, over the one Gson instance.
    single { JsonParser(get()) }
    single { WebViewHardener(androidContext()) }

    single<ListenableFuture<ProcessCameraProvider>> { ListenableFutures.create(androidContext()) }

    single<WindowManager> { androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    single<Display> { get<WindowManager>().defaultDisplay }

    // Read from the display once, on first lookup, then cached; the qualifier keeps it apart from
    // the width Int below.
    single<Int>(named("SCREEN_HEIGHT")) {
        val display: Display = get()
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        metrics.heightPixels
    }

    single<Int>(named("SCREEN_WIDTH")) {
        val display: Display = get()
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        metrics.widthPixels
    }

    factory<RequestValidator> { RequestValidatorImpl() }
    factory<ErrorReporter> { ErrorReporter() }

    single { Encryptor() }
    // Built from the caller's definition parameters
    factory { (algorithm: String) -> KeyFactory.getInstance(algorithm) }
    factory { (encodedKey: ByteArray) -> X509EncodedKeySpec(encodedKey) }
    factory { (transformation: String) -> Cipher.getInstance(transformation) }
    factory { CurrencyAmountParser(get()) }

    // Analytics
    factory { FirebaseAnalytics.getInstance(androidContext()) }

    factory { DeviceInfo.create() }

    single {
        FacebookAnalyticsLogger(AppEventsLogger.newLogger(androidContext()))
    }

    single { SessionTimeoutManager(get(), get()) }
}
