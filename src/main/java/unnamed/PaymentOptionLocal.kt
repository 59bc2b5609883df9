/*
 * Parcels a payment option: its amount, an optional family add-on amount and a PaymentInterval.
 * The nullable add-on is written as an Int flag, followed by the Double only when the add-on is
 * present. The interval is written as its enum name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

data class PaymentOptionLocal(
   val amount: Double,
   val familyAddOnAmount: Double?,
   val paymentInterval: PaymentInterval
) : Parcelable {
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeDouble(amount)
      familyAddOnAmount?.let {
         parcel.writeInt(1)
         parcel.writeDouble(it)
      } ?: run { parcel.writeInt(0) }
      parcel.writeString(paymentInterval.name)
   }

   override fun describeContents() = 0

   class PaymentOptionLocalCreator : Parcelable.Creator<PaymentOptionLocal> {
      /**
       * Example: an add-on of 50.0 reads back as flag 1 and then 50.0. A null add-on reads as flag
       * 0 with no Double, so the interval string follows at once.
       */
      override fun createFromParcel(parcel: Parcel): PaymentOptionLocal =
         PaymentOptionLocal(
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            enumValueOf<PaymentInterval>(parcel.readString()!!)
         )

      override fun newArray(size: Int): Array<PaymentOptionLocal?> = arrayOfNulls(size)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PaymentOptionLocal> = PaymentOptionLocalCreator()
   }
}
