/*
 * Carries a merchant tile's display data and amount limits, and implements Parcelable by hand.
 * writeToParcel and MerchantTileModelCreator.createFromParcel must keep the same field order,
 * because a Parcel is read back sequentially with no field names. The order is: name, image flag
 * and value, partner, logo URL, merchant id, max amount, min amount, code and bar code flag.
 * Adding a field means adding it at the same position in both methods.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.tiles.TileModel

data class MerchantTileModel(override val name: String,
                             override val image: Int?,
                             override val partner: String,
                             val merchantLogoUrl: String?,
                             val merchantId: Long,
                             val maxOperationAmount: Double,
                             val minOperationAmount: Double,
                             val merchantCode: String,
                             val hasBarCode: Boolean): TileModel {

    companion object {
        @JvmField
        val CREATOR = MerchantTileModelCreator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            // The image value follows its presence flag only when it is set
            if (image != null) {
                writeInt(1)
                writeInt(image)
            } else {
                writeInt(0)
            }
            writeString(partner)
            writeString(merchantLogoUrl)
            writeLong(merchantId)
            writeDouble(maxOperationAmount)
            writeDouble(minOperationAmount)
            writeString(merchantCode)
            // The boolean is stored as an int, 1 for true and 0 for false, and read back as true
            // when nonzero.
            writeInt(if (hasBarCode) 1 else 0)
        }
    }

    class MerchantTileModelCreator : Parcelable.Creator<MerchantTileModel> {

        override fun createFromParcel(source: Parcel): MerchantTileModel {
            // The presence int is read first; if it is nonzero, the next int is the image, and
            // otherwise image is null and no int is consumed.
            return MerchantTileModel(source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readString(),
                    source.readInt() != 0)
        }

        /**
         * Supports typed parcel arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MerchantTileModel?> {
            return arrayOfNulls(size)
        }
    }
}
