package unnamed

import android.os.Build

/**
 * The device that the app runs on, as it describes itself.
 */
class DeviceInfo(val manufacturer: String, val model: String, val osVersion: String) {
    companion object {
        fun create() = DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE)
    }
}
