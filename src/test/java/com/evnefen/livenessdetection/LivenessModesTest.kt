package com.evnefen.livenessdetection

import android.graphics.Bitmap
import com.evnefen.environment.EvnefenEnvironment
import com.evnefen.licensing.EvnefenLicensing
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test

/** The liveness modes that the app itself doesn't open, called as an integrator would from the app's screen. */
class LivenessModesTest : AppTest() {
    private val environment = "{\"LicenseAuthUsername\":\"u\",\"LicenseAuthAPIKey\":\"k\",\"AuthorizationURL\":\"a\"," +
        "\"ValidateLicenseURL\":\"v\",\"UpdateCountURL\":\"c\"}"

    /** The licence check runs on a thread of its own: waits for [count] refusals. */
    private fun AppDriver.waitFor(refusals: List<String>, count: Int) {
        repeat(200) { if (refusals.size >= count) return; Thread.sleep(50); settle() }
    }

    @Test
    fun activeActivePassiveAndSingleImageLivenessEachEndAtTheLicenceRefusal() {
        val app = start()
        val home = app.activity.javaClass
        EvnefenLivenessDetection.builtInstance = null
        EvnefenEnvironment.instance = null
        EvnefenLicensing.instance = null
        val config = EvnefenLivenessDetectionConfiguration.Builder("not a licence").setEnvironmentKey(environment).build()
        val liveness = EvnefenLivenessDetection.getInstance(app.activity, config)
        val refusals = CopyOnWriteArrayList<String>()

        liveness.openActiveLivenessDetection().addOnFailureListener { refusals += "active: ${it.message}" }
        app.waitFor(refusals, 1)
        liveness.openActivePassiveLivenessDetection().addOnFailureListener { refusals += "active-passive: ${it.message}" }
        app.waitFor(refusals, 2)
        // the single-image check may refuse before the call returns, so its listener goes on first
        liveness.singleImagePassiveDetector.addOnFailureListener { refusals += "single image: ${it.message}" }
        liveness.passiveLivenessDetectionFromImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        app.waitFor(refusals, 3)

        assertEquals(listOf("active", "active-passive", "single image").map { "$it: License could not be read." }, refusals)
        // the scanning screen has closed on the refusal
        assertEquals(app.screen(), home, app.activity.javaClass)
    }
}
