/*
 * Describes one telemedicine history entry and makes it Parcelable. It writes all thirteen fields
 * in declaration order and reads them back in that same order. Enums are written as their names
 * and restored with valueOf, so an unknown name fails the read. The nullable strings provider and
 * policyNumber go through writeString directly, while the nullable status enum is preceded by a
 * 0/1 flag.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.PaymentIntervalType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineStatus

data class TelemedicineHistoryItemModel(
    val amount: String,
    val id: Long,
    val name: String,
    val provider: String?,
    val logo: Int,
    val detailType: TelemedicineDetailType,
    val nextPayment: String,
    val expirationDate: String,
    val policyNumber: String?,
    val referenceNumber: String,
    val status: TelemedicineStatus?,
    val paymentIntervalType: PaymentIntervalType,
    val cancellable: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TelemedicineHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): TelemedicineHistoryItemModel =
            TelemedicineHistoryItemModel(
                amount = parcel.readString()!!,
                id = parcel.readLong(),
                name = parcel.readString()!!,
                provider = parcel.readString(),
                logo = parcel.readInt(),
                detailType = TelemedicineDetailType.valueOf(parcel.readString()!!),
                nextPayment = parcel.readString()!!,
                expirationDate = parcel.readString()!!,
                policyNumber = parcel.readString(),
                referenceNumber = parcel.readString()!!,
                status = if (parcel.readInt() != 0) TelemedicineStatus.valueOf(parcel.readString()!!) else null,
                paymentIntervalType = PaymentIntervalType.valueOf(parcel.readString()!!),
                cancellable = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TelemedicineHistoryItemModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(amount)
        writeLong(id)
        writeString(name)
        // provider may be null. writeString accepts null and readString returns it, so unlike
        // status this field needs no presence flag.
        writeString(provider)
        writeInt(logo)
        writeString(detailType.name)
        writeString(nextPayment)
        writeString(expirationDate)
        writeString(policyNumber)
        writeString(referenceNumber)
        // A null status cannot go through valueOf, so the flag decides the read. For example,
        // TelemedicineStatus X writes 1 then "X", while null writes only 0 and reads back as null.
        status?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        writeString(paymentIntervalType.name)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        writeInt(if (cancellable) 1 else 0)
    }
}
