/*
 * Holds one saved transfer contact, supplies its search text, and converts it to and from a
 * Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package com.jalmevex.mobile.domain.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalmevex.mobile.ui.transfer.TransferType

import unnamed.SearchCriteriaProvider

@Keep
data class TransferContactModel(
    val id: Long,
    val accountNumber: String,
    val name: String,
    val transferType: TransferType,
    val bankCode: String?,
    val customerId: Long?,
    val remarks: String?
) : SearchCriteriaProvider, Parcelable {

    /**
     * Joins the two values without a separator, so account 123 and name Ana give 123Ana as the
     * text to search.
     */
    override val searchCriteria get() = (accountNumber + name)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(accountNumber)
            writeString(name)
            // Stored by enum name. On read, TransferType.valueOf throws if the name matches no
            // constant.
            writeString(transferType.name)
            writeString(bankCode)
            // The nullable Long goes out as a flag 1 plus the value, or as a lone 0, which matches
            // the read in createFromParcel.
            if (customerId != null) {
                parcel.writeInt(1)
                parcel.writeLong(customerId)
            } else {
                parcel.writeInt(0)
            }
            writeString(remarks)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferContactModel> {
        /**
         * The casts to String throw if a null string is read for accountNumber, name or
         * transferType.
         */
        override fun createFromParcel(parcel: Parcel): TransferContactModel {
            return TransferContactModel(
                id = parcel.readLong(),
                accountNumber = parcel.readString() as String,
                name = parcel.readString() as String,
                transferType = TransferType.valueOf(parcel.readString() as String),
                bankCode = parcel.readString(),
                customerId = if (parcel.readInt() != 0) parcel.readLong() else null,
                remarks = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
