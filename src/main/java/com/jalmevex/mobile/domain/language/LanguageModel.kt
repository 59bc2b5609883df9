/*
 * Holds a language's display name, its Locale and a code string, and writes them to an Android
 * Parcel and back; the creator must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.jalmevex.mobile.domain.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale

@Keep
data class LanguageModel(
    val languageName: String,
    val locale: Locale,
    val localeCode: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.languageName)
        // The Locale is written as a Serializable, so the creator reads it with readSerializable
        // and casts it back to Locale.
        parcel.writeSerializable(this.locale)
        parcel.writeString(this.localeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class LanguageModelCreator: Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel.readString() as String, parcel.readSerializable() as Locale, parcel.readString() as String)
        }
        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageModel> = LanguageModelCreator()
    }
}
