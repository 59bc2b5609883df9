/*
 * Sends a MOBILE_APP_INSTALL event through RemoteServiceWrapper once per application id, then
 * stores the send time in SharedPreferences so later runs skip the send. Throwables inside the try
 * are caught and passed to w32.a with their source.
 */
package unnamed

import android.content.Context

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

class MobileInstallPingTask(
    private val context: Context,
    private val prefsName: String,
    private val applicationId: String
) : Runnable {
    override fun run() {
        if (w32.b(this)) return

        try {
            val applicationContext = context
            val preferences = applicationContext.getSharedPreferences(prefsName, 0)
            // For application id abc the key is abcpingForOnDevice; a stored 0, which includes an
            // absent key, means the event has not been sent.
            val key = "$applicationId${"pingForOnDevice"}"
            if (preferences.getLong(key, 0) == 0L) {
                // Send the install event to the remote service
                if (!w32.b(RemoteServiceWrapper::class.java)) {
                    try {
                        RemoteServiceWrapper.c.c(
                            RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                            applicationId,
                            emptyList()
                        )
                    } catch (e: Throwable) {
                        w32.a(e, RemoteServiceWrapper::class.java)
                    }
                }

                // The time is stored even when the send threw, because that failure is caught
                // above.
                val editor = preferences.edit()
                editor.putLong(key, System.currentTimeMillis())
                editor.apply()
            }
        } catch (t: Throwable) {
            w32.a(t, this)
        }
    }
}
