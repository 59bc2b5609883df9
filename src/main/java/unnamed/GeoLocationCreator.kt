/*
 * Rebuilds a GeoLocation from a Parcel by reading its fields back in the order writeToParcel wrote
 * them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel

class GeoLocationCreator : Parcelable.Creator<GeoLocation>{
    override fun createFromParcel(input: Parcel) : GeoLocation {
        // A null string throws on the non-null assertion, and an unknown level name throws from
        // valueOf.
        return GeoLocation(input.readLong(), input.readString()!!,
                GeoLocationLevel.valueOf(input.readString()!!), input.readString()!!,
                input.readLong())
    }

    override fun newArray(size: Int): Array<out GeoLocation?> {
        return arrayOfNulls(size)
    }
}
