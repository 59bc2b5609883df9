/*
 * Makes a transfer channel Parcelable. writeToParcel writes the id, the logo URL and the bullet
 * list in that order. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order, so the two must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TransferChannelModel(
    val channelId: Long,
    val logoUrl: String,
    val bullets: List<String>
) : Parcelable {
    /**
     * If logoUrl or bullets read back as null, !! throws during unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(channelId)
        parcel.writeString(logoUrl)
        parcel.writeStringList(bullets)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferChannelModel> {
        override fun createFromParcel(parcel: Parcel): TransferChannelModel {
            return TransferChannelModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferChannelModel?> {
            return arrayOfNulls(size)
        }
    }


}
