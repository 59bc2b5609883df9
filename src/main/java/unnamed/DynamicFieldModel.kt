/*
 * Parcelable description of one dynamic form field, written and read by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, with an int flag
 * written before each nullable value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.payments.DynamicFieldType

data class DynamicFieldModel(
    val code: String,
    val name: String,
    val orderNo: Double,
    val required: Boolean,
    val type: DynamicFieldType,
    val maxLength: Int?,
    val options: List<DynamicFieldOptionsModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeDouble(orderNo)
        parcel.writeInt(if (required) 1 else 0)
        // The enum is stored by name, so renaming a DynamicFieldType constant makes valueOf throw
        // on parcels holding the old name.
        parcel.writeString(type.name)
        // Presence flag first: maxLength 20 writes 1 then 20, while null writes only 0, which the
        // reader turns back into null.
        if (maxLength != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxLength)
        } else
            parcel.writeInt(0)

        if (options != null) {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read; each option
            // then writes its own fields inline.
            parcel.writeInt(options.size)
            options.forEach { option -> option.writeToParcel(parcel, 0) }
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicFieldModel> {
        override fun createFromParcel(parcel: Parcel): DynamicFieldModel {
            // Kotlin evaluates these arguments left to right, so the reads happen in the same
            // order as the writes above.
            return DynamicFieldModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                DynamicFieldType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val optionsArray = ArrayList<DynamicFieldOptionsModel>(size)
                    for (i in 0 until size) optionsArray.add(
                        DynamicFieldOptionsModel.CREATOR.createFromParcel(parcel)
                    )
                    optionsArray
                } else null
            )
        }

        override fun newArray(size: Int): Array<DynamicFieldModel?> {
            return arrayOfNulls(size)
        }
    }
}
