package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A network's regular load group and, where it has one, its promo group. */
data class ProductGroup(val regular: String, val promo: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regular)
        dest.writeString(promo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductGroup> {
            override fun createFromParcel(source: Parcel) = ProductGroup(source.readString()!!, source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ProductGroup>(size)
        }
    }
}
