/*
 * Keeps a loan's penalty fee as two text values plus a present flag, and moves them through a
 * Parcel in a fixed field order.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DtLoanPenaltyFeeLocalModel(
    val percentage: String,
    val fixedAmount: String,
    val present: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DtLoanPenaltyFeeLocalModel> {
        override fun createFromParcel(parcel: Parcel): DtLoanPenaltyFeeLocalModel =
            with(parcel) {
                DtLoanPenaltyFeeLocalModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<DtLoanPenaltyFeeLocalModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(percentage)
        writeString(fixedAmount)
        // The present flag is encoded as 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        writeInt(if (present) 1 else 0)
    }

}
