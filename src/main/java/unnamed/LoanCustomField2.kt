/*
 * Holds one loan custom field and makes it Parcelable. writeToParcel and createFromParcel must
 * agree on the field order: key, name, the type's enum name, a presence flag for the dictionary
 * entries followed by their count and each entry, then required as 1 or 0. The type is restored
 * with valueOf, so a name with no matching constant fails the read.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.jalmevex.mobile.domain.loans.LoanCustomFieldTypeModel

data class LoanCustomField2(
    val key: String,
    val name: String,
    val type: LoanCustomFieldTypeModel,
    val dictionaryEntries: List<DictionaryModel>?,
    val required: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoanCustomField2> {
        override fun createFromParcel(parcel: Parcel): LoanCustomField2 =
            LoanCustomField2(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                type = LoanCustomFieldTypeModel.valueOf(parcel.readString()!!),
                dictionaryEntries = if (parcel.readInt() != 0) {
                    // This is reached only when the presence flag was nonzero. It reads the stored
                    // count, then exactly that many entries, which leaves the parcel positioned at
                    // the required flag.
                    val size = parcel.readInt()
                    ArrayList<DictionaryModel>(size).also { list ->
                        repeat(size) {
                            list.add(DictionaryModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                required = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<LoanCustomField2?> = arrayOfNulls(size)
    }

    override fun toString(): String =
        "LoanCustomFieldModel(key=$key, name=$name, type=$type, dictionaryEntries=$dictionaryEntries, required=$required)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(type.name)
        // A null list writes only 0 and reads back as null. An empty list writes 1 then 0 and
        // reads back as an empty list, so the two cases stay distinct.
        if (dictionaryEntries != null) {
            parcel.writeInt(1)
            parcel.writeInt(dictionaryEntries.size)
            dictionaryEntries.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (required) 1 else 0)
    }
}
