/*
 * Parcelable data class with a hand-written parcel layout: name, then productGroup through its own
 * writeToParcel, then the optional logo. CREATOR reads the fields back in exactly the same order,
 * so any change to writeToParcel must be mirrored there.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class NetworkModel(
    val name: String,
    val productGroup: ProductGroup,
    val logo: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        productGroup.writeToParcel(dest, 0)
        // A leading flag marks whether a logo follows
        if (logo != null) {
            dest.writeInt(1)
            dest.writeInt(logo)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkModel> {
            override fun createFromParcel(source: Parcel) =
                NetworkModel(
                    name = source.readString()!!,
                    productGroup = kotlinx.parcelize.parcelableCreator<ProductGroup>().createFromParcel(source),
                    logo = source.readInt().takeIf { it != 0 }?.run { source.readInt() }
                )

            override fun newArray(size: Int) = arrayOfNulls<NetworkModel>(size)
        }
    }
}
