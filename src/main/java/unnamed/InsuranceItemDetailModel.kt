/*
 * Parcelable model of an insurance detail row that can nest sub-coverage rows of its own type to
 * any depth. writeToParcel and createFromParcel must keep the same order: label, value, remarks, a
 * presence flag, then a count and each child written recursively.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class InsuranceItemDetailModel(
    val label: String,
    val value: String,
    val remarks: String?,
    val subCoverages: List<InsuranceItemDetailModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(remarks)
        // presence flag, then size and items
        val items = subCoverages
        // Writing 0 lets the reader return null, which keeps a null list apart from an empty one,
        // written as flag 1 and size 0.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceItemDetailModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceItemDetailModel {
            // label and value are always written from non-null Strings, so these reads are
            // non-null for parcels made by writeToParcel.
            val label = parcel.readString()!!
            val value = parcel.readString()!!
            val remarks = parcel.readString()
            val subCoverages: ArrayList<InsuranceItemDetailModel>?
            if (parcel.readInt() != 0) {
                // Each child is read fully, with its own flag and children, before the next one
                // starts. For example, a size of 2 makes two recursive reads, and a size of 0
                // gives an empty list.
                var size = parcel.readInt()
                subCoverages = ArrayList(size)
                while (size != 0) {
                    subCoverages.add(createFromParcel(parcel))
                    size--
                }
            } else {
                subCoverages = null
            }
            return InsuranceItemDetailModel(label, value, remarks, subCoverages)
        }

        override fun newArray(size: Int): Array<InsuranceItemDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
