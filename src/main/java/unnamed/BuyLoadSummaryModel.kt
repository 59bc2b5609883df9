/*
 * Holds the receipt details of one load purchase as a value object that can cross Parcel
 * boundaries. equals, hashCode and toString cover all eight fields, and writeToParcel and CREATOR
 * must agree on one field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BuyLoadSummaryModel(
    val productName: String,
    val carrierName: String?,
    val brandName: String?,
    val productDetails: String?,
    val mobileNumber: String,
    val transactionId: Long,
    val transactionDate: String,
    val amount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight fields in turn, and a nullable field matches when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyLoadSummaryModel) return false
        if (productName != other.productName) return false
        if (carrierName != other.carrierName) return false
        if (brandName != other.brandName) return false
        if (productDetails != other.productDetails) return false
        if (mobileNumber != other.mobileNumber) return false
        if (transactionId != other.transactionId) return false
        if (transactionDate != other.transactionDate) return false
        if (amount != other.amount) return false
        return true
    }

    /**
     * Folds each field in declaration order with multiplier 31 and uses 0 for a null nullable
     * field, so objects that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = productName.hashCode()
        result = 31 * result + (carrierName?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (productDetails?.hashCode() ?: 0)
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + transactionDate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "BuyLoadSummaryModel(productName=$productName, carrierName=$carrierName, brandName=$brandName, " +
                "productDetails=$productDetails, mobileNumber=$mobileNumber, transactionId=$transactionId, " +
                "transactionDate=$transactionDate, amount=$amount)"
    }

    /**
     * The layout is five strings (productName through mobileNumber), one long transactionId, then
     * two strings. A field added or moved here must be added or moved the same way in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(carrierName)
        parcel.writeString(brandName)
        parcel.writeString(productDetails)
        parcel.writeString(mobileNumber)
        parcel.writeLong(transactionId)
        parcel.writeString(transactionDate)
        parcel.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<BuyLoadSummaryModel> {
        override fun createFromParcel(parcel: Parcel): BuyLoadSummaryModel {
            // Reads in the write order. Slots for non-null properties use !!, so a null there
            // throws NullPointerException, while carrierName, brandName and productDetails may
            // come back null.
            return BuyLoadSummaryModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuyLoadSummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}
