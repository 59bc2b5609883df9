/*
 * A fee with an amount, an overdraft strategy and a name. It is written to and read from a Parcel
 * by hand so it can travel in Android bundles and intents.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TransferFeeModel(
    val feeAmount: Double,
    val feeOverdraftStrategy: String,
    val feeName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: amount, then strategy,
        // then name.
        parcel.writeDouble(feeAmount)
        parcel.writeString(feeOverdraftStrategy)
        parcel.writeString(feeName)
    }

    override fun describeContents(): Int {
        // Returning zero means no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferFeeModel> {
        override fun createFromParcel(parcel: Parcel): TransferFeeModel {
            return TransferFeeModel(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferFeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
