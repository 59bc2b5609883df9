/*
 * A pending direct debit with its amount, merchant, reference numbers and expiry, made Parcelable
 * by hand. writeToParcel and the creator must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class PendingDirectDebitModel(val id: Long, val amount: String, val merchantName: String, val merchantReferenceNo: String, val partnerReferenceNo: String, val validUntil: DateTime) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(amount)
        parcel.writeString(merchantName)
        parcel.writeString(merchantReferenceNo)
        parcel.writeString(partnerReferenceNo)
        // The DateTime is written as a Serializable and cast back to DateTime when read.
        parcel.writeSerializable(validUntil)
    }

    class PendingDirectDebitModelCreator : Parcelable.Creator<PendingDirectDebitModel> {

        override fun createFromParcel(parcel: Parcel): PendingDirectDebitModel {
            // Reads follow writeToParcel's order exactly. Each string is asserted non-null to fill
            // the non-null fields.
            return PendingDirectDebitModel(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as DateTime)
        }

        override fun newArray(size: Int): Array<PendingDirectDebitModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingDirectDebitModel> = PendingDirectDebitModelCreator()
    }
}
