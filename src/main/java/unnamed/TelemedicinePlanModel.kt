/*
 * Describes one telemedicine plan, with its payment options, for passing between components in a
 * Parcel. writeToParcel lays the fields out in a fixed order, and createFromParcel reads that same
 * order back, leaving each nested payment option to PaymentOptionLocal's own parcel code.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType

data class TelemedicinePlanModel(
    val amount: Double,
    val paymentOptions: List<PaymentOptionLocal>,
    val htmlDescriptionUrl: String?,
    val id: Long,
    val name: String,
    val shortDescription: String,
    val provider: String?,
    val description: String?,
    val termsAndConditionsUrl: String?,
    val logo: Int,
    val showWebView: Boolean,
    val detailType: TelemedicineDetailType,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)

        // The count goes first so the reader knows how many records follow, so two options write 2
        // and then two PaymentOptionLocal records.
        parcel.writeInt(paymentOptions.size)
        paymentOptions.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeString(htmlDescriptionUrl)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(provider)
        parcel.writeString(description)
        parcel.writeString(termsAndConditionsUrl)
        parcel.writeInt(logo)
        // A boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (showWebView) 1 else 0)

        // The enum travels by constant name, so renaming a TelemedicineDetailType constant breaks
        // reading parcels written under the old name.
        parcel.writeString(detailType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TelemedicinePlanModel> {
        override fun createFromParcel(parcel: Parcel): TelemedicinePlanModel {
            val amount = parcel.readDouble()

            val paymentOptionsSize = parcel.readInt()
            val paymentOptions = ArrayList<PaymentOptionLocal>(paymentOptionsSize)
            repeat(paymentOptionsSize) {
               val paymentOption = PaymentOptionLocal.CREATOR.createFromParcel(parcel)
               paymentOptions.add(paymentOption)
            }

            val htmlDescriptionUrl = parcel.readString()
            val id = parcel.readLong()
            val name = parcel.readString()
            val shortDescription = parcel.readString()
            val provider = parcel.readString()
            val description = parcel.readString()
            val termsAndConditionsUrl = parcel.readString()
            val logo = parcel.readInt()
            val showWebView = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException for a name that is not a constant, and !!
            // throws on a null string.
            val detailType = TelemedicineDetailType.valueOf(parcel.readString()!!)

            // The !! checks on name and shortDescription run only after every slot has been read.
            return TelemedicinePlanModel(
                amount,
                paymentOptions,
                htmlDescriptionUrl,
                id,
                name!!,
                shortDescription!!,
                provider,
                description,
                termsAndConditionsUrl,
                logo,
                showWebView,
                detailType,
            )
        }

        override fun newArray(size: Int): Array<TelemedicinePlanModel?> {
            return arrayOfNulls(size)
        }
    }
}
