/*
 * Carries one document type's settings and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR must read and write the fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DocumentModelLocal(
    val id: Long,
    val documentCode: String,
    val documentName: String,
    val isPrimary: Boolean,
    val expirationDateSupported: Boolean,
    val documentNumberSupported: Boolean,
    val issuanceDateSupported: Boolean,
    val ekycProviderCode: String?,
) : Parcelable {

    /**
     * The field order here must match createFromParcel exactly, since a Parcel has no field names,
     * and each Boolean is stored as an Int of 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(documentCode)
        dest.writeString(documentName)
        dest.writeInt(if (isPrimary) 1 else 0)
        dest.writeInt(if (expirationDateSupported) 1 else 0)
        dest.writeInt(if (documentNumberSupported) 1 else 0)
        dest.writeInt(if (issuanceDateSupported) 1 else 0)
        // This value may be null, and writeString records the null so it reads back as null.
        dest.writeString(ekycProviderCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentModelLocal> {
            // Fields are read in the order they were written, and both non-null strings are
            // asserted with !!, so a null read there throws.
            override fun createFromParcel(source: Parcel) = DocumentModelLocal(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
            )

            // Returns an array whose slots are all null, sized for the platform to fill.
            override fun newArray(size: Int): Array<DocumentModelLocal?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}
