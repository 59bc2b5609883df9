/*
 * A parcelable group of loan custom fields with an id and name. writeToParcel writes id, name,
 * field count and then each field in turn; createFromParcel reads back in exactly that order,
 * using the count to rebuild that many fields through LoanCustomField2's CREATOR, so both sides
 * must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LoanCustomFieldGroupModel(
        val id: Long,
        val name: String,
        val fields: List<LoanCustomField2>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(fields.size)
        fields.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<LoanCustomFieldGroupModel> {
        override fun createFromParcel(src: Parcel): LoanCustomFieldGroupModel {
            // The name is non-null-asserted, so a null name slot throws.
            return LoanCustomFieldGroupModel(src.readLong(), src.readString()!!, MutableList(src.readInt()) {
                LoanCustomField2.CREATOR.createFromParcel(src)
            })
        }

        override fun newArray(size: Int) : Array<LoanCustomFieldGroupModel?> {
            // Slots start null until filled.
            return Array<LoanCustomFieldGroupModel?>(size) { null }
        }
    }
}
