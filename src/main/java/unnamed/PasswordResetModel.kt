/*
 * Carries a password reset token with its allowed confirmation options and flattens both into a
 * Parcel: the option count, each option in order, then the token. createFromParcel reads in that
 * same order, so a change to either side needs the matching change in the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PasswordResetModel(
    val allowedConfirmationOptions: List<AllowedConfirmationTypeModel>,
    val resetToken: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PasswordResetModel> {
        override fun createFromParcel(parcel: Parcel): PasswordResetModel =
            PasswordResetModel(
                allowedConfirmationOptions = run {
                    val size = parcel.readInt()
                    ArrayList<AllowedConfirmationTypeModel>(size).also { list ->
                        repeat(size) {
                            list.add(AllowedConfirmationTypeModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                resetToken = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PasswordResetModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val list = allowedConfirmationOptions

        // The list is never null, so no presence flag is written. The count alone tells the reader
        // how many options to read, and a count of 0 yields an empty list.
        writeInt(list.size)

        list.forEach {
            it.writeToParcel(parcel, 0)
        }

        writeString(resetToken)
    }
}
