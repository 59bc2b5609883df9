/*
 * Carries one loan fee between Android components by writing its fields to a Parcel and rebuilding
 * them in the same order. Each nullable amount travels as an int flag, followed by the value only
 * when it is present.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalmevex.networkingmodel.customer.loans.FeeType

@Keep
data class DtLoanFeeLocalModel(
    val feeAmount: Double,
    val feeDefinitionId: Long,
    val feeName: String,
    val feeType: FeeType,
    val fixedAmount: Double?,
    val percentageAmount: Double?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DtLoanFeeLocalModel> {
        override fun createFromParcel(parcel: Parcel): DtLoanFeeLocalModel = with(parcel) {
            // Reads must follow the exact order that writeToParcel uses. The fee type is rebuilt
            // from its enum name, so a name that FeeType does not define throws.
            DtLoanFeeLocalModel(
                readDouble(),
                readLong(),
                readString()!!,
                enumValueOf(readString()!!),
                if (readInt() != 0) readDouble() else null,
                if (readInt() != 0) readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<DtLoanFeeLocalModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(feeAmount)
        writeLong(feeDefinitionId)
        writeString(feeName)
        writeString(feeType.name)
        // Writing 1 then the value, or a lone 0, lets createFromParcel tell a null amount apart
        // from a stored one.
        fixedAmount?.let { amount ->
            writeInt(1)
            writeDouble(amount)
        } ?: writeInt(0)
        percentageAmount?.let { amount ->
            writeInt(1)
            writeDouble(amount)
        } ?: writeInt(0)
    }

}
