/*
 * Holds the details of an availed loan, mostly preformatted strings plus a raw amount, a deduction
 * count and a fee list, and writes them to a Parcel. writeToParcel and the creator must agree
 * field by field on order and encoding: the nullable Long travels as a 0/1 flag followed by the
 * value, the fees as a count followed by each fee's own fields, and the nullable strings go
 * through Parcel's own null handling.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailedDtLoanModel(
    val loanName: String,
    val loanNumber: String,
    val loanId: Long?,
    val totalPendingPayment: String,
    val amountToPay: Double,
    val loanTerm: String,
    val interestRate: String,
    val interestAmount: String,
    val fees: List<DtLoanFeeLocalModel>,
    val netLoanProceeds: String,
    val numberOfDeductions: Int,
    val deductionPerDueDate: String,
    val totalRepayment: String,
    val dueDate: String?,
    val dueAmount: String,
    val availmentDate: String,
    val nextPaymentDate: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.loanName)
        parcel.writeString(this.loanNumber)
        // The 1 flag tells the reader to consume the Long that follows. For null, only the 0 flag
        // is written, so the next field stays aligned.
        if (this.loanId != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.loanId)
        } else
            parcel.writeInt(0)
        parcel.writeString(this.totalPendingPayment)
        parcel.writeDouble(this.amountToPay)
        parcel.writeString(this.loanTerm)
        parcel.writeString(this.interestRate)
        parcel.writeString(this.interestAmount)
        // The count goes first so the creator knows how many fee records follow. For example, two
        // fees write 2 and then two fee payloads.
        parcel.writeInt(this.fees.size)
        this.fees.forEach { fee ->
            fee.writeToParcel(parcel, 0)
        }
        parcel.writeString(this.netLoanProceeds)
        parcel.writeInt(this.numberOfDeductions)
        parcel.writeString(this.deductionPerDueDate)
        parcel.writeString(this.totalRepayment)
        // dueDate and nextPaymentDate may be null. writeString accepts null and readString returns
        // it, so no presence flag is needed here.
        parcel.writeString(this.dueDate)
        parcel.writeString(this.dueAmount)
        parcel.writeString(this.availmentDate)
        parcel.writeString(this.nextPaymentDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AvailedDtLoanModelCreator: Parcelable.Creator<AvailedDtLoanModel> {
        override fun createFromParcel(parcel: Parcel): AvailedDtLoanModel {
            return AvailedDtLoanModel(
                loanName = parcel.readString() as String,
                loanNumber = parcel.readString() as String,
                loanId = if (parcel.readInt() != 0) parcel.readLong() else null,
                totalPendingPayment = parcel.readString() as String,
                amountToPay = parcel.readDouble(),
                loanTerm = parcel.readString() as String,
                interestRate = parcel.readString() as String,
                interestAmount = parcel.readString() as String,
                fees = mutableListOf<DtLoanFeeLocalModel>().also { list ->
                    for (i in 0..<parcel.readInt()) {
                        list.add(DtLoanFeeLocalModel.CREATOR.createFromParcel(parcel))
                    }
                },
                netLoanProceeds = parcel.readString() as String,
                numberOfDeductions = parcel.readInt(),
                deductionPerDueDate = parcel.readString() as String,
                totalRepayment = parcel.readString() as String,
                dueDate = parcel.readString(),
                dueAmount = parcel.readString() as String,
                availmentDate = parcel.readString() as String,
                nextPaymentDate = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<AvailedDtLoanModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailedDtLoanModel> = AvailedDtLoanModelCreator()
    }
}
