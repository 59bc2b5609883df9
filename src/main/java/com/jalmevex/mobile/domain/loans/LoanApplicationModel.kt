/*
 * Carries one loan application as display-ready strings plus numeric ids and a month term, and
 * flattens it to and from an Android Parcel. writeToParcel and createFromParcel must handle the
 * thirteen fields in the same order and with the same primitive types, because a Parcel stores no
 * field names.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LoanApplicationModel(
    val name: String,
    val monthlyAmortization: String,
    val status: String,
    val interestRate: String,
    val totalCost: String,
    val productTypeId: Long,
    val imageUrl: String?,
    val submittedOn: String?,
    val referenceNo: String,
    val principalAmount: String,
    val termMonths: Int,
    val loanApplicationId: Long,
    val effectiveInterestRate: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. Inserting or reordering a write without the same change
     * in createFromParcel shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(monthlyAmortization)
        parcel.writeString(status)
        parcel.writeString(interestRate)
        parcel.writeString(totalCost)
        parcel.writeLong(productTypeId)
        parcel.writeString(imageUrl)
        parcel.writeString(submittedOn)
        parcel.writeString(referenceNo)
        parcel.writeString(principalAmount)
        parcel.writeInt(termMonths)
        parcel.writeLong(loanApplicationId)
        parcel.writeString(effectiveInterestRate)
    }

    companion object CREATOR : Parcelable.Creator<LoanApplicationModel> {
        /**
         * Only imageUrl and submittedOn may come back null. Every other string slot is asserted
         * non-null with !!, so a null written there throws NullPointerException on read.
         */
        override fun createFromParcel(parcel: Parcel): LoanApplicationModel =
            LoanApplicationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<LoanApplicationModel?> = arrayOfNulls(size)
    }
}
