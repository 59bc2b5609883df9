/*
 * Holds the amortization-count bounds and payment type of one repayment option. It parcels them as
 * two ints followed by the type's enum name.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PaymentOptionModel(
    val maxAmortizationNo: Int,
    val minAmortizationNo: Int,
    val paymentType: PaymentTypeModel,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Max is written before min, and createFromParcel passes the two ints positionally to the
        // constructor in that same order.
        dest.writeInt(maxAmortizationNo)
        dest.writeInt(minAmortizationNo)
        dest.writeString(paymentType.name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionModel> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionModel {
            return PaymentOptionModel(
                parcel.readInt(),
                parcel.readInt(),
                PaymentTypeModel.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentOptionModel?> = arrayOfNulls(size)
    }
}
