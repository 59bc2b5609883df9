/*
 * A Parcelable record of a registered device, where version and last-active time may be null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisteredDeviceModel(
    val id: String,
    val deviceName: String,
    val deviceVersionInstalled: String?,
    val isActive: Boolean,
    val lastActiveOn: String?
) : Parcelable
