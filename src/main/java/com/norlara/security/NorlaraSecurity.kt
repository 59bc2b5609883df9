/*
 * Holds process-wide security objects built from a keystore helper, a SharedPreferences instance
 * and an encrypted wrapper, all of which initialize sets. The lazy properties build on those
 * fields when they are first read. initialize must therefore run before any of them is touched, or
 * reading a lateinit field throws UninitializedPropertyAccessException.
 */
package com.norlara.security

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import java.security.MessageDigest
import unnamed.AndroidKeyStoreHelper
import unnamed.EncryptedPreferences
import unnamed.EncryptedSharedPrefs
import unnamed.MessageDigestHelper
import unnamed.PinCipherProvider
import unnamed.PinStorage

object NorlaraSecurity {
    
    private lateinit var keyStoreWrapper: AndroidKeyStoreHelper
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var crypto: EncryptedSharedPrefs
    
    /**
     * A lazy value is built once and then kept, so calling initialize again later does not rebuild
     * it.
     */
    val secureSharedPrefs by lazy { EncryptedPreferences(sharedPreferences, crypto) }
    val fingerprintCipher by lazy { PinCipherProvider(keyStoreWrapper, secureSharedPrefs) }
    private val digest = MessageDigestHelper(MessageDigest.getInstance("SHA-256"))
    val fingerprintPinProvider by lazy {
    
        PinStorage(secureSharedPrefs, sharedPreferences, fingerprintCipher, digest)
    }
    
    fun initialize(applicationContext: Application) {
        keyStoreWrapper = AndroidKeyStoreHelper(applicationContext)
        // From API 24 the preferences live in device-protected storage, which can be read before
        // the user first unlocks the device after a boot. Older versions use the normal app
        // storage.
        sharedPreferences = if (Build.VERSION.SDK_INT >= 24) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext.createDeviceProtectedStorageContext())
        } else {
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        }
        crypto = EncryptedSharedPrefs(
                sharedPreferences,
                keyStoreWrapper)
    }
    
}
