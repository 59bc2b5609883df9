/*
 * Holds an address of a given type with optional region, province, city and barangay locations
 * plus postal code and street, and lets it travel through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must change together. Each optional location is preceded by an int flag, 1 when
 * present and 0 when null, so the reader knows whether location data follows.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.application.AddressType

data class AddressModel constructor(
    val type: AddressType,
    val region: GeoLocation? = null,
    val province: GeoLocation? = null,
    val city: GeoLocation? = null,
    val barangay: GeoLocation? = null,
    val postalCode: String? = null,
    val street: String? = null
) : Parcelable {

    /**
     * Reports no special parcel contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Layout: type name, then four flag-plus-location pairs (region, province, city, barangay),
     * then postal code and street; inserting or reordering a write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type.name)
        val regionLocation = this.region
        // A null location writes only the 0 flag, so nothing of the location follows it in the
        // parcel.
        if (regionLocation != null) {
            parcel.writeInt(1)
            regionLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val provLocation = this.province
        if (provLocation != null) {
            parcel.writeInt(1)
            provLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val cityLocation = this.city
        if (cityLocation != null) {
            parcel.writeInt(1)
            cityLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val brgyLocation = this.barangay
        if (brgyLocation != null) {
            parcel.writeInt(1)
            brgyLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings are written directly because Parcel.writeString accepts null and readString
        // returns it back.
        parcel.writeString(this.postalCode)
        parcel.writeString(this.street)
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {

        override fun createFromParcel(parcel: Parcel): AddressModel {
            // Reads must mirror the write order. A missing type string fails the non-null
            // assertion, and a name that matches no AddressType makes valueOf throw
            // IllegalArgumentException.
            return AddressModel(
                type = AddressType.valueOf(parcel.readString()!!),
                region = if (parcel.readInt() != 0) GeoLocation.CREATOR.createFromParcel(parcel) else null,
                province = if (parcel.readInt() != 0) GeoLocation.CREATOR.createFromParcel(parcel) else null,
                city = if (parcel.readInt() != 0) GeoLocation.CREATOR.createFromParcel(parcel) else null,
                barangay = if (parcel.readInt() != 0) GeoLocation.CREATOR.createFromParcel(parcel) else null,
                postalCode = parcel.readString(),
                street = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "AddressModel(" +
                "type=$type, " +
                "region=$region, " +
                "province=$province, " +
                "city=$city, " +
                "barangay=$barangay, " +
                "postalCode=$postalCode, " +
                "street=$street)"
    }
}
