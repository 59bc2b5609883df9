/*
 * Parcelable loan document descriptor with a key, a display name and a required flag;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LoanDocumentModel(
    val key: String,
    val name: String,
    val required: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeInt(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanDocumentModel> {
        override fun createFromParcel(parcel: Parcel): LoanDocumentModel {
            // The !! reads assume strings written by writeToParcel above, where key and name are
            // never null.
            return LoanDocumentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoanDocumentModel?> {
            return arrayOfNulls(size)
        }
    }

}
