/*
 * Parcelable transfer summary, written to and read from an Android Parcel by hand. A Parcel is
 * read positionally, so writeToParcel and the Parcel constructor must list the ten fields in the
 * same order. CREATOR is the hook Android uses to rebuild instances.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.ui.transfer.TransferType

data class TransferOverviewModel(
    val transferType: TransferType,
    val recipientName: String,
    val accountNumber: String?,
    val amount: String,
    val serviceFee: String,
    val totalAmount: String,
    val transactionDate: String? = null,
    val invoiceNumber: String? = null,
    val transactionId: String? = null,
    val transferChannelLogoUrl: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them; the !! calls apply to the fields the
     * model declares non-null.
     */
    constructor(parcel: Parcel) : this(
        transferType = TransferType.valueOf(parcel.readString()!!),
        recipientName = parcel.readString()!!,
        accountNumber = parcel.readString(),
        amount = parcel.readString()!!,
        serviceFee = parcel.readString()!!,
        totalAmount = parcel.readString()!!,
        transactionDate = parcel.readString(),
        invoiceNumber = parcel.readString(),
        transactionId = parcel.readString(),
        transferChannelLogoUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels as its name and is restored with valueOf, so the writing and reading
        // sides must share the same TransferType constant names.
        parcel.writeString(transferType.name)
        parcel.writeString(recipientName)
        parcel.writeString(accountNumber)
        parcel.writeString(amount)
        parcel.writeString(serviceFee)
        parcel.writeString(totalAmount)
        parcel.writeString(transactionDate)
        parcel.writeString(invoiceNumber)
        parcel.writeString(transactionId)
        parcel.writeString(transferChannelLogoUrl)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferOverviewModel> {
        override fun createFromParcel(parcel: Parcel): TransferOverviewModel {
            return TransferOverviewModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferOverviewModel?> {
            // Returns an all-null array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
