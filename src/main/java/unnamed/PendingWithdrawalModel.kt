/*
 * Immutable withdrawal record that Android can pass through a Parcel: writeToParcel writes the six
 * fields in declaration order, and the CREATOR companion reads them back in that same order to
 * rebuild the model.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class PendingWithdrawalModel(
    val id: Long,
    val referenceNumber: String,
    val amount: Double,
    val date: DateTime,
    val isCustomerWithdrawal: Boolean,
    val qrString: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(referenceNumber)
        parcel.writeDouble(amount)
        // DateTime is written with Java serialization, so createFromParcel must read it with
        // readSerializable at this same position.
        parcel.writeSerializable(date)
        // Booleans are stored as 1 or 0; when reading, any non-zero int counts as true.
        parcel.writeInt(if (isCustomerWithdrawal) 1 else 0)
        parcel.writeString(qrString)
    }

    companion object CREATOR : Parcelable.Creator<PendingWithdrawalModel> {
        override fun createFromParcel(parcel: Parcel): PendingWithdrawalModel {
            return PendingWithdrawalModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PendingWithdrawalModel?> {
            return arrayOfNulls(size)
        }
    }
}
