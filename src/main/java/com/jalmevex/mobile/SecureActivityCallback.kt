/*
 * Crashes the app when a debuggable build or an attached debugger is seen as any activity resumes.
 * On each resume the debug flag and debugger are checked directly. A shared EmulatorDetector is
 * then handed to an EmulatorCheckTask on a new thread, together with a callback that triggers the
 * same crash. runSecurityCheck posts an uncaught SecurityException to the main looper 200 ms
 * later.
 */
package com.jalmevex.mobile

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import unnamed.EmulatorCheckTask
import unnamed.EmulatorDetector
import unnamed.WebViewHardener

class SecureActivityCallback(
    val securityLib: WebViewHardener
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, read through the context
        // held by installerVerifier.
        val isDebuggable =
            (securityLib.installerVerifier.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val isDebuggerConnected = Debug.isDebuggerConnected()
        if (isDebuggable || isDebuggerConnected) {
            runSecurityCheck(activity)
        }
        // The detector is created once with the application context and reused on every later
        // resume.
        if (EmulatorDetector.instance == null) {
            EmulatorDetector.instance = EmulatorDetector(activity.applicationContext)
        }
        val emulatorDetector = EmulatorDetector.instance!!
        val task = EmulatorCheckTask(emulatorDetector) {
            runSecurityCheck(activity)
        }
        // A new thread is started on every resume, and its callback captures this activity.
        Thread(task).start()
    }

    private fun runSecurityCheck(activity: Activity) {with(activity) {runOnUiThread {}
        // The exception escapes a Runnable on the main thread, where nothing catches it, so the
        // app crashes. The try blocks in App.onCreate have already returned and do not cover it.
        Handler(mainLooper).postDelayed({
            throw SecurityException()
        }, 200L)
    }}

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
