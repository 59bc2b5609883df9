/*
 * Holds a product's minimum and maximum amounts and its payment options. The options are parcelled
 * as a count followed by each option's own fields inline, and the reader rebuilds them in the same
 * order.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProductTypeModel(
    val minAmount: Double,
    val maxAmount: Double,
    val paymentOptions: List<PaymentOptionModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minAmount)
        dest.writeDouble(maxAmount)
        // The count written here tells createFromParcel how many PaymentOptionModel records to
        // read back. A wrong count misaligns every field read after it.
        dest.writeInt(paymentOptions.size)
        paymentOptions.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<ProductTypeModel> {
        override fun createFromParcel(parcel: Parcel): ProductTypeModel {
            return ProductTypeModel(
                parcel.readDouble(),
                parcel.readDouble(),
                List(parcel.readInt()) { PaymentOptionModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ProductTypeModel?> = arrayOfNulls(size)
    }
}
