/*
 * Parcelable telemedicine address in which every field is optional and primary defaults to true.
 * writeToParcel writes the fields in declaration order. Each nullable number or enum gets a 1 or 0
 * presence flag first, and enums are written by name; strings go straight through writeString,
 * which carries null itself. createFromParcel must read in exactly that order, and Kotlin's
 * left-to-right evaluation of constructor arguments keeps the reads aligned.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.telemedicine.AddressOwnership

data class TelemedicineOthersAddress(
    val regionId: Long? = null,
    val barangay: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val street: String? = null,
    val primary: Boolean = true,
    val ownership: AddressOwnership? = null,
    val type: AddressType? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: regionId 7 writes 1 and then 7, while null writes only 0; the reader reads the
        // long only after a nonzero flag.
        if (regionId != null) {
            parcel.writeInt(1)
            parcel.writeLong(regionId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(barangay)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(province)
        parcel.writeString(street)
        parcel.writeInt(if (primary) 1 else 0)
        if (ownership != null) {
            parcel.writeInt(1)
            parcel.writeString(ownership.name)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TelemedicineOthersAddress> {
        override fun createFromParcel(parcel: Parcel): TelemedicineOthersAddress {
            // An enum name missing from AddressOwnership or AddressType makes valueOf throw
            // IllegalArgumentException, so both sides need the same enum constants.
            return TelemedicineOthersAddress(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) AddressOwnership.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) AddressType.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<TelemedicineOthersAddress?> {
            return arrayOfNulls(size)
        }
    }
}
