/*
 * Runs the root, emulator and debugger checks on Robolectric's default device, where none fires.
 * Then it sets up one condition per check: an installed root manager's package, a debuggable
 * application flag and an emulator build fingerprint. The debugger case expects a
 * SecurityException from the main looper within 300 ms of resume. So the stop comes from a delayed
 * main-thread task, not from the resume itself.
 */
package com.jalmevex.mobile

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.scottyab.rootbeer.RootBeer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import unnamed.EmulatorCheckTask
import unnamed.EmulatorDetector
import unnamed.WebViewHardener
import java.time.Duration

/**
 * The app's own root, emulator and debugger checks: quiet on Robolectric's device, firing where
 * their rule says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AntiTamperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun resumeWithSecurityCallback() {
        // The callback is registered before the activity is built, so that activity's resume
        // passes through it.
        app.registerActivityLifecycleCallbacks(SecureActivityCallback(WebViewHardener(app)))
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun `Robolectric's device passes every check`() {
        assertFalse(RootBeer(app).isRooted)
        assertFalse(EmulatorDetector(app).isEmulator())
        resumeWithSecurityCallback()
        // The test passes only if nothing throws while the looper runs for that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun `an installed root manager counts as root`() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertTrue(RootBeer(app).isRooted)
    }

    @Test
    fun `a debuggable build is stopped shortly after its first resume`() {
        // The debuggable bit is added to the flags, and the other flags are kept.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        resumeWithSecurityCallback()
        assertThrows(SecurityException::class.java) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    @Test
    fun `an emulator build fires the emulator check`() {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys")
        var fired = false
        // Because run() is called directly on the test thread, fired is read after the check has
        // finished.
        EmulatorCheckTask(EmulatorDetector(app)) { fired = true }.run()
        assertTrue(fired)
    }
}
