/*
 * Delivers the callback to its target unless CrashShield has shielded this runnable. Any error
 * thrown is reported to CrashShield instead of being rethrown.
 */
package unnamed

class SafeDispatchRunnable(
    private val delivery: DeliveryTarget,
    private val callback: ControllerResult.Callback
) : Runnable {

    override fun run() {
        if (CrashShield.isShielded(this)) {
            return
        }

        try {
            delivery.deliver(callback)
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, this)
        }
    }
}
