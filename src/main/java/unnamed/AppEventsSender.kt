/*
 * Runnable that hands a single AppEvent, with its application id and the CUSTOM_APP_EVENTS type,
 * to RemoteServiceWrapper.c.c. It checks CrashShield first for this runner and then for the
 * wrapper class, and it does nothing when either check returns true.
 */
package unnamed

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

internal class AppEventsSender(
    private val applicationId: String,
    private val appEvent: AppEvent
) :
    Runnable {
    override fun run() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val appEvents = listOf(appEvent)
            if (!CrashShield.isShielded(RemoteServiceWrapper::class.java)) {
                try {
                    RemoteServiceWrapper.c.c(
                        RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                        applicationId,
                        appEvents
                    )
                } catch (e: Throwable) {
                    // A throw inside the call is reported against the wrapper class, while the
                    // outer catch reports against this runner.
                    CrashShield.reportCrash(e, RemoteServiceWrapper::class.java)
                }
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, this)
        }
    }

}
