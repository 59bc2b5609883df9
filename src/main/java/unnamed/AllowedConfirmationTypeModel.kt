/*
 * Carries a confirmation recipient string and its ConfirmationType through a Parcel. writeToParcel
 * writes the recipient first and then the enum's name. The creator reads the two strings back in
 * that same order and rebuilds the enum with enumValueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.jalmevex.networkingmodel.passwordreset.ConfirmationType

public data class AllowedConfirmationTypeModel(
   val confirmationRecipient: String,
   val confirmationType: ConfirmationType
) : Parcelable {
   public override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(this.confirmationRecipient)
      parcel.writeString(this.confirmationType.name)
   }
   public override fun describeContents(): Int = 0

   class AllowedConfirmationTypeModelCreator : Parcelable.Creator<AllowedConfirmationTypeModel> {
      /**
       * Throws if either string reads back as null, or if the stored name matches no
       * ConfirmationType constant.
       */
      override fun createFromParcel(parcel: Parcel): AllowedConfirmationTypeModel =
         AllowedConfirmationTypeModel(
            parcel.readString()!!,
            enumValueOf<ConfirmationType>(parcel.readString()!!)
         )

      override fun newArray(size: Int): Array<AllowedConfirmationTypeModel?> = arrayOfNulls(size)
   }

   public companion object {
      @JvmField
      public final val CREATOR: Parcelable.Creator<AllowedConfirmationTypeModel> =
         AllowedConfirmationTypeModelCreator()
   }
}
