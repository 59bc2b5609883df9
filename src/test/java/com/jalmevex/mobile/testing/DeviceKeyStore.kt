/*
 * Registers a JCA provider named AndroidKeyStore that serves three services from nested classes: a
 * key store, an AES key generator and an AES/CBC/PKCS7Padding cipher. Store and Generator share
 * the one in-memory keys map, so a key generated for a KeyGenParameterSpec alias is what
 * Store.getKey later returns for that alias, and the cipher then works with that key through the
 * JDK's SunJCE PKCS5 cipher. install must run before any of these services is looked up. The map
 * belongs to the object, so keys stay for the life of the JVM, and only deleteEntry removes them.
 */
package com.jalmevex.mobile.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * A stand-in for the phone's key store, which the JVM doesn't have: the "AndroidKeyStore" provider
 * with its keys in memory, and AES/CBC/PKCS7Padding done by the JDK's PKCS5 cipher (the same
 * padding for AES's 16-byte blocks).
 */
object DeviceKeyStore {

    /**
     * Maps each alias to its key. Store.engineSetKeyEntry and Generator.engineGenerateKey write to
     * it, and Store reads it. A second key under the same alias replaces the first, and the
     * HashMap has no locking.
     */
    private val keys = HashMap<String, SecretKey>()

    /**
     * The name check adds the provider at most once, so repeated calls do nothing.
     * Security.addProvider appends it after the providers already installed.
     */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStore())
    }

    /**
     * Maps JCA service names to the nested classes. The JCA creates each one from its class name
     * by reflection, so each class needs a public no-argument constructor.
     */
    class AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "Keys of the test device") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
            put("Cipher.AES/CBC/PKCS7Padding", Pkcs7Cipher::class.java.name)
        }
    }

    /**
     * Its only entries are the secret keys in the shared map. Passwords are ignored, every
     * certificate query answers null or false, and load and store do nothing, so
     * KeyStore.load(null) succeeds without a stream.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * The cast throws ClassCastException for a private key or for any key that isn't a
         * SecretKey.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * Ignores the key size and the random source it is given. Only an init with a spec sets the
     * alias that the generated key is stored under.
     */
    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var random = SecureRandom()
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * Any spec other than KeyGenParameterSpec throws ClassCastException here. Without this
         * call, engineGenerateKey files the key under the alias field's initial value.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Generates 32 random bytes, a 256-bit AES key, and files it under the alias from the last
         * spec init, replacing any key already stored there.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    /**
     * Hands each call to a SunJCE AES/CBC/PKCS5Padding instance. With 16-byte blocks both paddings
     * add 1 to 16 bytes, so 20 bytes of input encrypt to 32 and 32 bytes encrypt to 48.
     */
    class Pkcs7Cipher : CipherSpi() {
        /**
         * Each Pkcs7Cipher gets its own delegate, so each Cipher.getInstance call has separate
         * state. The set-mode and set-padding calls are ignored because the delegate's mode and
         * padding are fixed.
         */
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE")
        override fun engineSetMode(mode: String) {}
        override fun engineSetPadding(padding: String) {}
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = cipher.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            cipher.update(input, offset, len, output, outOffset)
        /**
         * A null input becomes an empty array, so a doFinal with no new data flushes what update
         * buffered, including the final padded block.
         */
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray =
            cipher.doFinal(input ?: ByteArray(0), offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            cipher.doFinal(input ?: ByteArray(0), offset, len, output, outOffset)
    }
}
