/*
 * Holds a fixed set of purchase-related event names and a check that decides whether on-device
 * processing may be used.
 */
package unnamed

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

object AppEventsSupport {
    @JvmField
    val PURCHASE_EVENT_NAMES: Set<String>

    @JvmStatic
    fun canUseOnDeviceProcessing(): Boolean {
        // When CrashShield.isShielded reports this class, the method returns false without running
        // the checks.
        if (CrashShield.isShielded(AppEventsSupport::class.java)) {
            return false
        }
        try {
            val loggingBehaviors = FacebookExecutor.loggingBehaviors
            FacebookPreconditions.check()
            // All three conditions must hold for true. Any throwable raised along the way is
            // reported to CrashShield, and the method then falls through to false.
            return (!FacebookExecutor.isLimited(FacebookExecutor.sdkContext) && !ContextHelper.isEmulator()
                    && RemoteServiceWrapper.b())
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AppEventsSupport::class.java)
        }
        return false
    }

    init {
        PURCHASE_EVENT_NAMES = setOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )
    }
}
