/*
 * Holds one dependent's birth date, name parts, gender and relationship, and builds a display name
 * from the name parts. Android can pass the record between components because it writes its fields
 * to a Parcel and reads them back in the same order.
 */
package com.jalmevex.mobile.domain.insurance

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import org.joda.time.LocalDate

@Keep
data class LifeInsuranceDependentModel(
    val birthDate: LocalDate,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String?,
    val relationship: String
) : Parcelable {
    val fullName: String
        get() = buildString {
            append(firstName)
            middleName?.let { append(" $it") }
            append(" $lastName")
        }

    class DependentParcelCreator : Parcelable.Creator<LifeInsuranceDependentModel> {
        override fun createFromParcel(source: Parcel): LifeInsuranceDependentModel {
            // Reads fields in the exact order writeToParcel writes them; a null read for any
            // string except middleName throws.
            return LifeInsuranceDependentModel(
                source.readSerializable() as LocalDate,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LifeInsuranceDependentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(birthDate)
            writeString(firstName)
            writeString(gender)
            writeString(lastName)
            writeString(middleName)
            writeString(relationship)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeInsuranceDependentModel> = DependentParcelCreator()
    }
}
