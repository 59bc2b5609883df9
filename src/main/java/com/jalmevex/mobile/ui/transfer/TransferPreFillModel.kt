/*
 * Carries the values that pre-fill the transfer details screen, passed between components as a
 * Parcelable with hand-written serialization. writeToParcel and createFromParcel must use the same
 * field order: account number, name, amount flag with optional amount, bank code, then the
 * transfer type's constant name.
 */
package com.jalmevex.mobile.ui.transfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransferPreFillModel(
    val recipientAccountNumber: String,
    val recipientName: String?,
    val amount: Double?,
    val bankCode: String?,
    val transferType: TransferType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientAccountNumber)
        parcel.writeString(recipientName)
        // The nullable double is written as a presence flag followed by the value, so the reader
        // checks the flag before reading a double.
        if (amount != null) {
            parcel.writeInt(1) // true
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0) // false
        }
        parcel.writeString(bankCode)
        // Stored by name, so createFromParcel's valueOf throws IllegalArgumentException if no
        // constant has that name.
        parcel.writeString(transferType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferPreFillModel> {
        override fun createFromParcel(parcel: Parcel): TransferPreFillModel {
            return TransferPreFillModel(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null, // Nullable
                parcel.readString(),
                TransferType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TransferPreFillModel?> {
            return arrayOfNulls(size)
        }
    }
}
