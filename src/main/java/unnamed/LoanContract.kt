package unnamed

interface LoanContract : ActivityActionHandler {
    /** Reports the screen, under the name the device-activation screen uses. */
    fun registerDevice(activity: android.app.Activity, targetActivity: String?) = launchTarget(activity, targetActivity)
}
