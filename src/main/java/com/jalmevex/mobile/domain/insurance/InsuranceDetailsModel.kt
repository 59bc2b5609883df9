/*
 * Holds one insurance product's details and copies them by hand into and out of an Android Parcel.
 * writeToParcel writes the fields in constructor order. Each nullable number, the provider and the
 * dependent-rules list get a 1 or 0 presence flag first, and each list is written as a count
 * followed by its elements. CREATOR.createFromParcel reads the same sequence back, so any change
 * to one side must be matched on the other, or every later field is read out of line.
 */
package com.jalmevex.mobile.domain.insurance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.InsuranceItemDetailModel

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class InsuranceDetailsModel(val id: Long,
                                 val banner: Int?,
                                 val logo: Int?,
                                 val provider: InsuranceProviders?,
                                 val providerName: String,
                                 val title: String,
                                 val amount: Double,
                                 val coveragePeriodInMonths: Int,
                                 val maxEligibleAge: Int?,
                                 val minEligibleAge: Int?,
                                 val remarks: MutableList<InsuranceItemDetailModel>,
                                 val termsSite: String?,
                                 val description: String,
                                 val oneTimePayment :Double?,
                                 val monthlyPayment :Double?,
                                 val yearlyPayment :Double?,
                                 val allowPaymentOnBehalfOf: Boolean,
                                 val healthDeclaration : String?,
                                 val hasMultipleSubscriptionSelection :Boolean,
                                 val allowDependents : Boolean,
                                 val dependentRules :List<InsuranceDependentRulesModel>?) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)

            // Presence flag pattern: banner 5 writes 1 then 5, and null writes only 0. The reader
            // checks the flag before deciding whether to read a value.
            if (banner != null) {
                writeInt(1)
                writeInt(banner)
            }else{
                writeInt(0)
            }

            if (logo != null) {
                writeInt(1)
                writeInt(logo)
            }else{
                writeInt(0)
            }

            if (provider != null) {
                writeInt(1)
                // The provider is stored by enum constant name and restored with valueOf, so
                // renaming a constant breaks reading parcels written with the old name.
                writeString(provider.name)
            }else{
                writeInt(0)
            }

            writeString(providerName)
            writeString(title)
            writeDouble(amount)
            writeInt(coveragePeriodInMonths)

            if (maxEligibleAge != null) {
                writeInt(1)
                writeInt(maxEligibleAge)
            }else writeInt(0)

            if (minEligibleAge != null) {
                writeInt(1)
                writeInt(minEligibleAge)
            }else{
                writeInt(0)
            }

            // The count comes first so the reader knows how many elements follow. An empty list
            // writes only 0.
            writeInt(remarks.size)
            remarks.forEach {
                // Each element writes its own layout. The reader rebuilds it through
                // InsuranceItemDetailModel.CREATOR, so those two must agree.
                it.writeToParcel(dest, 0)
            }

            // Nullable strings need no flag here, since Parcel.writeString accepts null and
            // readString returns it.
            writeString(termsSite)
            writeString(description)

            if (oneTimePayment != null) {
                writeInt(1)
                writeDouble(oneTimePayment)
            }else{
                writeInt(0)
            }

            if (monthlyPayment != null) {
                writeInt(1)
                writeDouble(monthlyPayment)
            }else{
                writeInt(0)
            }

            if (yearlyPayment != null) {
                writeInt(1)
                writeDouble(yearlyPayment)
            }else{
                writeInt(0)
            }

            // Booleans travel as ints, 1 for true and 0 for false, and are read back as readInt()
            // != 0.
            writeInt(if (allowPaymentOnBehalfOf) 1 else 0)
            writeString(healthDeclaration)
            writeInt(if (hasMultipleSubscriptionSelection) 1 else 0)
            writeInt(if (allowDependents) 1 else 0)

            // The flag comes before the count, so null (a single 0) stays distinct from an empty
            // list (1 then 0).
            if (dependentRules != null){
                writeInt(1)
                writeInt(dependentRules.size)
                dependentRules.forEach {
                    it.writeToParcel(dest, 0)
                }

            }else{
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceDetailsModel> = object : Parcelable.Creator<InsuranceDetailsModel> {
            override fun createFromParcel(`in`: Parcel): InsuranceDetailsModel {
                // Kotlin evaluates the arguments left to right, so each read consumes the Parcel
                // in exactly the order writeToParcel wrote it.
                return InsuranceDetailsModel(`in`.readLong(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) InsuranceProviders.valueOf(`in`.readString()) else null,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readDouble(),
                        `in`.readInt(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.run{
                            // The loop reads exactly count elements. For example, a count of 2
                            // rebuilds two items and then stops at 0.
                            var count = readInt()
                            val returnArray  = ArrayList<InsuranceItemDetailModel>(count)
                            while (count != 0){
                                returnArray.add(( InsuranceItemDetailModel.CREATOR.createFromParcel(this)))
                                count--
                            }
                            return@run returnArray
                        },
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0)  `in`.readDouble() else null,
                        if (`in`.readInt() != 0)  `in`.readDouble() else null,
                        if (`in`.readInt() != 0)  `in`.readDouble() else null,
                        `in`.readInt() != 0,
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.run {
                          // Inside run, `in` and this are the same Parcel, so the flag, count and
                          // elements all come from one stream.
                          if (`in`.readInt() != 0) {
                              var count = readInt()
                              val returnArray = ArrayList<InsuranceDependentRulesModel>(count)
                              while (count != 0) {
                                  returnArray.add((InsuranceDependentRulesModel.CREATOR.createFromParcel(this)))
                                  count--
                              }
                              return@run returnArray
                          }else{
                              null
                          }
                        } )
            }

            // Android uses this to make an array of the requested size, filled with nulls, when
            // unparceling arrays of this type.
            override fun newArray(size: Int): Array<InsuranceDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
