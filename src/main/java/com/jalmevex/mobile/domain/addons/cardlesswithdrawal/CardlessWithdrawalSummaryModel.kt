/*
 * Carries a cardless withdrawal summary between Android components through a Parcel. writeToParcel
 * writes the twelve fields in one fixed order, and CREATOR.createFromParcel reads them back in
 * that same order and with the same types. Any field added or moved must change both methods, or
 * later reads take the wrong values.
 */
package com.jalmevex.mobile.domain.addons.cardlesswithdrawal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed when the build shrinks code.
 */
@Keep
data class CardlessWithdrawalSummaryModel(
    val amount: String,
    val transactionId: Long,
    val referenceNumber: String,
    val serviceCharge: String,
    val transactionDate: String,
    val totalAmount: String,
    val recipientName: String?,
    val accountNumber: String,
    val accountName: String,
    val timeRemaining: Long,
    val qrString: String?,
    val cardlessWithdrawalOperationId: Long) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeLong(transactionId)
        parcel.writeString(referenceNumber)
        parcel.writeString(serviceCharge)
        parcel.writeString(transactionDate)
        parcel.writeString(totalAmount)
        // Nullable strings are written as they are; the parcel records null, and readString
        // returns it.
        parcel.writeString(recipientName)
        parcel.writeString(accountNumber)
        parcel.writeString(accountName)
        // Written as a long between two strings; the read must match this position.
        parcel.writeLong(timeRemaining)
        parcel.writeString(qrString)
        parcel.writeLong(cardlessWithdrawalOperationId)
    }

    companion object CREATOR : Parcelable.Creator<CardlessWithdrawalSummaryModel> {
        override fun createFromParcel(parcel: Parcel): CardlessWithdrawalSummaryModel {
            return CardlessWithdrawalSummaryModel(
                amount = parcel.readString()!!,
                transactionId = parcel.readLong(),
                referenceNumber = parcel.readString()!!,
                serviceCharge = parcel.readString()!!,
                transactionDate = parcel.readString()!!,
                totalAmount = parcel.readString()!!,
                recipientName = parcel.readString(),
                accountNumber = parcel.readString()!!,
                accountName = parcel.readString()!!,
                timeRemaining = parcel.readLong(),
                qrString = parcel.readString(),
                cardlessWithdrawalOperationId = parcel.readLong(),
            )
        }

        /**
         * Array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CardlessWithdrawalSummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
