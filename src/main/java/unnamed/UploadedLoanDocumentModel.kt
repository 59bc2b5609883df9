/*
 * An uploaded loan document, made of four text fields and a file id. It is written to and read
 * from a Parcel by hand, field by field, so it can be passed between Android components.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UploadedLoanDocumentModel(
    val key: String,
    val name: String,
    val fileName: String,
    val filePath: String,
    val fileId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order of key, name, fileName, filePath and then fileId must match the read
        // order in createFromParcel, or the fields get mixed up.
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(fileId)
    }

    override fun describeContents(): Int {
        // Returning zero means no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadedLoanDocumentModel> {
        override fun createFromParcel(parcel: Parcel): UploadedLoanDocumentModel {
            return UploadedLoanDocumentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UploadedLoanDocumentModel?> {
            return arrayOfNulls(size)
        }
    }
}
