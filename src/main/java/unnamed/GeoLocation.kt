/*
 * Carries one geographic entry across Android Parcels; writeToParcel and GeoLocationCreator must
 * handle the fields in the same order (long, string, string, string, long) or reads shift onto the
 * wrong fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel

data class GeoLocation(val id: Long,
                       val code: String,
                       val level: GeoLocationLevel,
                       val name: String,
                       val sortOrder: Long) : Parcelable{
    override fun describeContents()  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        // The level is written as its enum constant name, which the creator turns back with
        // valueOf.
        parcel.writeString(level.name)
        parcel.writeString(name)
        parcel.writeLong(sortOrder)
    }

    companion object{
        @JvmField
        val CREATOR = GeoLocationCreator()

    }

    /**
     * Only the name is returned, so string conversion shows nothing else.
     */
    override fun toString(): String {
        return name
    }
}
