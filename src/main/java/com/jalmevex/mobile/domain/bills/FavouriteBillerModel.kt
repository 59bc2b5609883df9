/*
 * Holds one saved favourite biller and moves it through an Android Parcel by hand. writeToParcel
 * and the nested creator's createFromParcel must keep the same fields in the same order: two
 * longs, four strings, a counted list of key/value string pairs, a presence flag with an optional
 * double, then the logo string. Any field added or reordered on one side has to change on the
 * other too, or every later read is shifted. searchCriteria joins the biller and favourite names
 * for SearchCriteriaProvider.
 */
package com.jalmevex.mobile.domain.bills

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap
import unnamed.SearchCriteriaProvider

@Keep
data class FavouriteBillerModel(
    val id: Long,
    val paymentProductId: Long,
    val billerName: String,
    val billerCode: String,
    val favouriteName: String?,
    val detail: String,
    val dynamicFields: Map<String, String>,
    val amount: Double?,
    val logoUrl: String? = null
) : SearchCriteriaProvider, Parcelable {

    /**
     * Joins the two names with no separator, e.g. "Acme" and "Home" give "AcmeHome".
     */
    override val searchCriteria: String
        get() = "$billerName$favouriteName"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(paymentProductId)
        dest.writeString(billerName)
        dest.writeString(billerCode)
        dest.writeString(favouriteName)
        dest.writeString(detail)
        // The size goes first so the reader knows how many key/value pairs follow; pairs are
        // written in the map's iteration order.
        dest.writeInt(dynamicFields.size)
        for ((key, value) in dynamicFields) {
            dest.writeString(key)
            dest.writeString(value)
        }
        // Presence flag followed by the value for the nullable amount
        if (null != amount) {
            dest.writeInt(1)
            dest.writeDouble(amount)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(logoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteBillerModel> = FavouriteBillerModelCreator()
    }

    class FavouriteBillerModelCreator : Parcelable.Creator<FavouriteBillerModel> {
        override fun createFromParcel(source: Parcel): FavouriteBillerModel {
            val id = source.readLong()
            val paymentProductId = source.readLong()
            // The !! throws if this string slot comes back null; the writer fills it from a
            // non-null property.
            val billerName = source.readString()!!
            val billerCode = source.readString()!!
            val favouriteName = source.readString()
            val detail = source.readString()!!
            val entryCount = source.readInt()
            // LinkedHashMap keeps pairs in the order they were read, so the round trip preserves
            // the writer's entry order.
            val dynamicFields = LinkedHashMap<String, String>(entryCount)
            var remaining = entryCount
            while (remaining != 0) {
                // The key is read before the value because the index argument is evaluated before
                // the assigned value.
                dynamicFields[source.readString()!!] = source.readString()!!
                remaining--
            }
            // Only a non-zero flag means a double follows, so the double is read just in that
            // case, matching the writer.
            val amount = if (0 != source.readInt()) {
                source.readDouble()
            } else {
                null
            }
            val logoUrl = source.readString()
            return FavouriteBillerModel(
                id,
                paymentProductId,
                billerName,
                billerCode,
                favouriteName,
                detail,
                dynamicFields,
                amount,
                logoUrl
            )
        }

        override fun newArray(size: Int): Array<FavouriteBillerModel?> {
            return arrayOfNulls(size)
        }
    }
}
