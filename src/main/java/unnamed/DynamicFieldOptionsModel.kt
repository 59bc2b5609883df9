/*
 * Holds one name and value option that can cross Parcel boundaries, and data class equality covers
 * both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DynamicFieldOptionsModel(
    val name: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<DynamicFieldOptionsModel> {
        /**
         * Reads name then value, the order they were written, and a null in either slot throws
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel): DynamicFieldOptionsModel {
            return DynamicFieldOptionsModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DynamicFieldOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
