/*
 * Holds the amounts, the value entered for each dynamic field, the biller's name, product id and
 * logo, and a transaction time that defaults to the moment of construction, and flattens all of it
 * into a Parcel. writeToParcel and the creator's createFromParcel walk the fields in one fixed
 * order. The field map is written as a count followed by key/value pairs, so any change to one
 * side must be made on the other.
 */
package com.jalmevex.mobile.domain.payments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.joda.time.DateTime
import unnamed.DynamicFieldModel

/**
 * Represents the selected biller payment data
 */
@Keep
data class PaymentModel(
        val amount: Double,
        val serviceFee: Double,
        val dynamicFieldValues: Map<DynamicFieldModel, String>,
        val billerName: String,
        val paymentProductId: Long,
        val billerLogoUrl: String? = null,
        val transactionDate: DateTime = DateTime()
) : Parcelable {

    //region Parcelable implementation
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentModel> = PaymentModelCreator()
    }


    class PaymentModelCreator : Parcelable.Creator<PaymentModel> {
        override fun newArray(size: Int): Array<PaymentModel?> = arrayOfNulls(size)

        /**
         * The !! on billerName and on each map value throws if the stream is out of step with
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): PaymentModel {
            return PaymentModel(
                    amount = source.readDouble(),
                    serviceFee = source.readDouble(),
                    dynamicFieldValues = mutableMapOf<DynamicFieldModel, String>().apply {
                        // readInt is evaluated once as the loop bound before any entry is read;
                        // each entry is then a DynamicFieldModel followed by its string.
                        for (i in 0 until source.readInt()) {
                            // Arguments evaluate left to right, so the key is read before its
                            // value, matching the write order.
                            put(DynamicFieldModel.CREATOR.createFromParcel(source), source.readString()!!)
                        }
                    },
                    billerName = source.readString()!!,
                    paymentProductId = source.readLong(),
                    billerLogoUrl = source.readString(),
                    transactionDate = source.readSerializable() as DateTime
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(amount)
            writeDouble(serviceFee)
            // Example: two fields produce 2, key1, value1, key2, value2.
            writeInt(dynamicFieldValues.size)
            for (entry in dynamicFieldValues.entries) {
                entry.key.writeToParcel(this, 0)
                writeString(entry.value)
            }
            writeString(billerName)
            writeLong(paymentProductId)
            // writeString accepts null and readString returns it, so the optional logo URL needs
            // no extra flag.
            writeString(billerLogoUrl)
            // DateTime goes through Java serialization and is cast back on read.
            writeSerializable(transactionDate)
        }
    }
    //endregion
}
