/*
 * A Parcelable value holding an optional number, an optional title and a required text, all Ints.
 * Each nullable field is written as a presence flag followed by its value. The creator reads them
 * back in the same order, so any change to one side must be made to the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class InstructionItem2(val number: Int?, val title: Int?, val text: Int) : Parcelable {
    override fun writeToParcel(writer: Parcel, flag: Int) {
        // With number=3, title=null and text=7, the ints written are 1, 3, 0, 7.
        if (number != null) {
            writer.writeInt(1)
            writer.writeInt(number)
        } else writer.writeInt(0)

        if (title != null) {
            writer.writeInt(1)
            writer.writeInt(title)
        } else writer.writeInt(0)

        writer.writeInt(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "InstructionItem(number=$number, title=$title, text=$text)"

    class InstructionItemCreator : Parcelable.Creator<InstructionItem2> {
        override fun createFromParcel(reader: Parcel): InstructionItem2 {
            // The reads must follow the write order exactly. A mismatch shifts every later field.
            val number = if (reader.readInt() != 0) reader.readInt() else null
            val title = if (reader.readInt() != 0) reader.readInt() else null
            val text = reader.readInt()

            return InstructionItem2(number, title, text)
        }

        override fun newArray(size: Int): Array<InstructionItem2?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionItem2> = InstructionItemCreator()
    }
}
