/*
 * An RxJava Function that turns device responses into RegisteredDeviceModel rows. Disabled devices
 * are dropped. Each remaining device keeps its id, name and active flag, its applicationVersion is
 * cut at the first dash, and a last-active label is built from lastActiveOn.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.common.ReadDeviceResponse
import io.reactivex.functions.Function
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours

class DeviceListMapper(private val context: Context)
    : Function<List<ReadDeviceResponse>, List<RegisteredDeviceModel>> {

    override fun apply(devices: List<ReadDeviceResponse>): List<RegisteredDeviceModel> {
        return devices
            .filter { it.enabled }
            .map { device ->
                val model = device.deviceName
                val imei = device.applicationVersion
                // For example, "4.2.0-release" becomes "4.2.0". A value with no dash is kept
                // whole, and null stays null.
                val imeiWithoutVersion = imei?.substringBefore("-")
                // A device with no lastActiveOn gets a null label.
                val regLastActiveInText: String? = device.lastActiveOn?.let {
                    val now = DateTime()
                    val lastActive = it.parseDateTime("yyyy-MM-dd'T'HH:mm:ss")
                    val lastActiveInDays = Days.daysBetween(lastActive, now).days
                    // Only two or more whole days count. At 30 hours daysBetween is 1, so the
                    // hours branch gives a "30 hours" text; at 50 hours it is 2, so a formatted
                    // date is shown.
                    if (lastActiveInDays > 1) {
                        val lastActiveOn = it.formatDateTime(dayMonthAbbrevYearTimeFormat)
                        lastActiveOn
                    } else {
                        // Whole hours pick the plural form and also fill the number into the "ago"
                        // string.
                        val lastActiveInHours = Hours.hoursBetween(lastActive, now).hours
                        val lastActiveOn = context.resources
                            .getQuantityString(R.plurals.hours_whole, lastActiveInHours, lastActiveInHours)
                        context.getString(R.string.registered_last_active_ago, lastActiveOn)
                    }
                }
                RegisteredDeviceModel(device.id, model, imeiWithoutVersion, device.active, regLastActiveInText)
            }
    }
}
