/*
 * Carries one dictionary entry (a code, an id, a value and optional string attributes) and writes
 * it to and reads it from an Android Parcel by hand. createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DictionaryModel(
    val code: String,
    val id: Long,
    val value: String,
    val attributes: Map<String, String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(id)
        parcel.writeString(value)
        // A leading 1 or 0 flag keeps null apart from an empty map. Null writes only 0. An empty
        // map writes 1 then size 0 and reads back as an empty map. For example, {"a":"b"} writes
        // 1, 1, "a", "b".
        attributes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((key, entryValue) in it) {
                parcel.writeString(key)
                parcel.writeString(entryValue)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DictionaryModel> {

            override fun createFromParcel(parcel: Parcel): DictionaryModel {
                // The !! throws if a null string comes back, so code and value must be non-null in
                // the parcel.
                val code = parcel.readString()!!
                val id = parcel.readLong()
                val value = parcel.readString()!!

                val attributes = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    // LinkedHashMap keeps the written entry order. The loop counts size down to
                    // zero and reads a key and then a value on each pass.
                    val attributes = LinkedHashMap<String, String>(size)
                    while (size != 0) {
                        attributes[parcel.readString()!!] = parcel.readString()!!
                        size--
                    }
                    attributes
                } else {
                    null
                }

                return DictionaryModel(code, id, value, attributes)
            }

            override fun newArray(size: Int): Array<DictionaryModel?> = arrayOfNulls(size)

        }

    }

}
