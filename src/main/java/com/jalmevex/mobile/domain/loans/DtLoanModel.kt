/*
 * Holds a loan summary so it can be passed through a Parcel. writeToParcel and createFromParcel
 * must list the fields in the same order, or values shift into the wrong properties.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalmevex.networkingmodel.customer.loans.DtLoanStatus

@Keep
data class DtLoanModel(
    val id: Long,
    val name: String,
    val loanNumber: String,
    val dueDate: String?,
    val amountDueString: String,
    val status: DtLoanStatus,
    val isOverDue: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DtLoanModel> {
        override fun createFromParcel(parcel: Parcel): DtLoanModel {
            // Only dueDate may come back as null. The other strings are asserted non-null, and
            // status is looked up by its enum name.
            return parcel.run {
                DtLoanModel(readLong(),
                readString()!!,
                readString()!!,
                readString(),
                readString()!!,
                enumValueOf(readString()!!),
                readInt() != 0
            ) }
        }

        override fun newArray(size: Int): Array<DtLoanModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeString(loanNumber)
        writeString(dueDate)
        writeString(amountDueString)
        writeString(status.name)
        // The Boolean is stored as 1 or 0, and any non-zero value is read back as true.
        writeInt(if(isOverDue) 1 else 0)
    }

}
