/*
 * Carries whether a secret change is required and, optionally, which kind of change, and lets that
 * pair travel between Android components as a Parcelable. writeToParcel writes the boolean as an
 * int, then an int flag, then the enum name only when a type is set. The creator reads the same
 * values in the same order, so the two methods must change together.
 */
package com.jalmevex.mobile.domain.passwordchange

import android.os.Parcel
import android.os.Parcelable

data class SecretChangeInformation(val isSecretChangeRequired: Boolean, val secretChangeType: SecretChangeType? = null) : Parcelable {

    //region Parcelable implementation
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecretChangeInformation> = SecretChangeInformationCreator()
    }

    class SecretChangeInformationCreator : Parcelable.Creator<SecretChangeInformation> {
        override fun newArray(size: Int): Array<SecretChangeInformation?> = arrayOfNulls(size)

        /**
         * Reads back in write order; valueOf throws IllegalArgumentException if the stored name is
         * no longer a constant.
         */
        override fun createFromParcel(source: Parcel): SecretChangeInformation {
            return SecretChangeInformation(
                    isSecretChangeRequired = source.readInt() != 0,
                    // a leading flag tells whether a type was written
                    secretChangeType =
                    if (source.readInt() != 0) SecretChangeType.valueOf(source.readString()!!) else null
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isSecretChangeRequired) 1 else 0)
            // Example: (true, PERIODIC_UPDATE) writes 1, 1, "PERIODIC_UPDATE"; (false, null)
            // writes 0, 0 and no string.
            if (secretChangeType != null) {
                writeInt(1)
                writeString(secretChangeType.name)
            } else {
                writeInt(0)
            }
        }
    }
    //endregion

    enum class SecretChangeType {
        /**
         * Stored in parcels by name, so renaming a constant breaks reading parcels written under
         * the old name.
         */
        PERIODIC_UPDATE, PASSWORD_TO_PASSCODE_UPDATE
    }
}
