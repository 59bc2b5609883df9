/*
 * Carries a non-customer's name, address, contact details, withdrawal amount and fee through a
 * Parcel. writeToParcel writes the eight strings in declaration order, then amount as an Int and
 * fee as a Double. The creator must read them in exactly that order. A Parcel holds no field
 * names, so any change of order on one side would shift every later value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public data class CardlessWithdrawalNonCustomerResult(
   val firstName: String,
   val middleName: String,
   val lastName: String,
   val street: String,
   val barangay: String,
   val city: String,
   val mobileNumber: String,
   val email: String,
   val amount: Int,
   val fee: Double
) : Parcelable {
   public override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(this.firstName)
      parcel.writeString(this.middleName)
      parcel.writeString(this.lastName)
      parcel.writeString(this.street)
      parcel.writeString(this.barangay)
      parcel.writeString(this.city)
      parcel.writeString(this.mobileNumber)
      parcel.writeString(this.email)
      parcel.writeInt(this.amount)
      parcel.writeDouble(this.fee)
   }

   public override fun describeContents(): Int {
      return 0
   }

   class CardlessWithdrawalNonCustomerResultCreator :
      Parcelable.Creator<CardlessWithdrawalNonCustomerResult> {
      /**
       * Each string is asserted non-null, so reading a parcel that holds a null string in any of
       * the eight slots throws NullPointerException.
       */
      override fun createFromParcel(parcel: Parcel): CardlessWithdrawalNonCustomerResult {
         return CardlessWithdrawalNonCustomerResult(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble()
         )
      }

      override fun newArray(size: Int): Array<CardlessWithdrawalNonCustomerResult?> {
         return arrayOfNulls(size)
      }
   }

   public companion object {
      @JvmField
      public final val CREATOR: Parcelable.Creator<CardlessWithdrawalNonCustomerResult> =
         CardlessWithdrawalNonCustomerResultCreator()
   }
}
