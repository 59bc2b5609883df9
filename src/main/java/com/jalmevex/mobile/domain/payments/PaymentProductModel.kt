/*
 * Holds a payment product's id, texts, amounts and optional dynamic fields, and acts as a
 * SearchCriteriaProvider whose search text is the product name. As a Parcelable it writes the
 * scalar fields in declaration order, then a presence flag for dynamicFields and, when the list is
 * present, a count and each DynamicFieldModel. createFromParcel reads everything back in the same
 * order. A null list and an empty list stay distinct: null writes only 0, while empty writes 1 and
 * then 0.
 */
package com.jalmevex.mobile.domain.payments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.DynamicFieldModel
import unnamed.SearchCriteriaProvider

/**
 * Represents the biller details.
 */
@Keep
data class PaymentProductModel(
        val id: Long,
        val name: String,
        val description: String?,
        val amount: Double,
        val formattedAmount: String,
        val code: String,
        val paymentGroup: String,
        val logoUrl: String?,
        val totalCharges: Double,
        val dynamicFields: List<DynamicFieldModel>?
) : Parcelable, SearchCriteriaProvider {

    //region SearchCriteriaProvider implementation
    override val searchCriteria: String
        get() = name
    //endregion

    //region Parcelable implementation
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProductModel> = PaymentProductModelCreator()
    }

    class PaymentProductModelCreator : Parcelable.Creator<PaymentProductModel> {
        override fun newArray(size: Int): Array<PaymentProductModel?> = arrayOfNulls(size)

        /**
         * Reads must follow writeToParcel field for field; the !! on name, formattedAmount, code
         * and paymentGroup throws if the stream is out of step.
         */
        override fun createFromParcel(source: Parcel): PaymentProductModel {
            return PaymentProductModel(
                    id = source.readLong(),
                    name = source.readString()!!,
                    description = source.readString(),
                    amount = source.readDouble(),
                    formattedAmount = source.readString()!!,
                    code = source.readString()!!,
                    paymentGroup = source.readString()!!,
                    logoUrl = source.readString(),
                    totalCharges = source.readDouble(),
                    dynamicFields =
                    if (source.readInt() != 0) {
                        // Rebuilt as a new mutable list; the count is read once, as the loop
                        // bound, right after the presence flag.
                        mutableListOf<DynamicFieldModel>().apply {
                            for (i in 0 until source.readInt()) {
                                add(DynamicFieldModel.CREATOR.createFromParcel(source))
                            }
                        }
                    } else null
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            // writeString accepts null and readString returns it, so description and logoUrl need
            // no flag, unlike the list.
            writeString(description)
            writeDouble(amount)
            writeString(formattedAmount)
            writeString(code)
            writeString(paymentGroup)
            writeString(logoUrl)
            writeDouble(totalCharges)
            // Example: a list of three fields writes 1, 3, then three DynamicFieldModel records.
            if (dynamicFields != null) {
                writeInt(1)
                writeInt(dynamicFields.size)
                dynamicFields.forEach {
                    // Each item writes itself with flags 0 and is read back through
                    // DynamicFieldModel.CREATOR, so that class's own write and read must stay
                    // symmetric too.
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }
    //endregion
}
