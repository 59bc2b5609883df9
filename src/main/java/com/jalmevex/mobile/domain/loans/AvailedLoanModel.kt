/*
 * Wraps an availed loan as a LoanType plus two optional nested models, and writes them to a Parcel
 * as the enum's name followed by a presence flag for each nested model. The creator reads them
 * back in the same order.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailedLoanModel(
    val type: LoanType,
    val dtLoanModel: DtLoanModel?,
    val loanApplicationModel: LoanApplicationModel?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type.name)
        // A 1/0 flag goes before each nested model because its fields are written inline, with no
        // marker of their own.
        if (this.dtLoanModel != null) {
            parcel.writeInt(1)
            this.dtLoanModel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.loanApplicationModel != null) {
            parcel.writeInt(1)
            this.loanApplicationModel.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class AvailedLoanModelCreator: Parcelable.Creator<AvailedLoanModel> {
        override fun createFromParcel(parcel: Parcel): AvailedLoanModel {
            return AvailedLoanModel(
                type = LoanType.valueOf(parcel.readString() as String),
                dtLoanModel = if (parcel.readInt() != 0) DtLoanModel.CREATOR.createFromParcel(parcel) else null,
                loanApplicationModel = if (parcel.readInt() != 0) LoanApplicationModel.CREATOR.createFromParcel(parcel) else null
            )
        }
        override fun newArray(size: Int): Array<AvailedLoanModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailedLoanModel> = AvailedLoanModelCreator()
    }
}
