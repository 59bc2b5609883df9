/*
 * Describes a loan category card with its product types and nested subcategories, and parcels the
 * whole tree recursively. Each list is written as its size followed by its elements, and each
 * optional resource id as a presence flag followed by the value. createFromParcel must mirror
 * writeToParcel step for step.
 */
package com.jalmevex.mobile.domain.loans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalmevex.mobile.domain.loans.LoanType.MARKETPLACE_LOAN
import com.jalmevex.mobile.domain.loans.PaymentTypeModel.CONTINUOUS
import com.jalmevex.mobile.domain.loans.PaymentTypeModel.FIXED

@Keep
class LoanCategoryCardModel(
    val id: Long,
    val name: String,
    val logoUrl: String?,
    val productTypes: List<ProductTypeModel>,
    val subcategories: List<LoanCategoryCardModel>,
    @StringRes val nameStringRes: Int? = null,
    @DrawableRes val logoDrawable: Int? = null,
    val loanType: LoanType = MARKETPLACE_LOAN,
    val isLoanNew: Boolean = false
) : Parcelable {

    /**
     * Collects every distinct repayment term across all product types, sorted ascending and
     * recomputed on each access. A CONTINUOUS option adds each count from its min to its max
     * inclusive, and adds nothing if min exceeds max. A FIXED option adds only its min. For
     * example, options CONTINUOUS 3..6 and FIXED 12 give [3, 4, 5, 6, 12].
     */
    val loanTerms: List<Int>
        get() {
            return productTypes
                .flatMap { it.paymentOptions }
                .fold(HashSet<Int>()) { termSet, paymentOption ->
                    termSet.addAll(
                        when (paymentOption.paymentType) {
                            CONTINUOUS ->
                                IntRange(paymentOption.minAmortizationNo, paymentOption.maxAmortizationNo)
                                    .toSet()
                            FIXED ->
                                setOf(paymentOption.minAmortizationNo)
                        }
                    )
                    termSet
                }
                .sorted()
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeInt(productTypes.size)
        productTypes.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(subcategories.size)
        subcategories.forEach { it.writeToParcel(dest, 0) }
        // A 1 or 0 flag comes before the optional id because a plain Int slot cannot carry null.
        if (nameStringRes != null) {
            dest.writeInt(1)
            dest.writeInt(nameStringRes)
        } else {
            dest.writeInt(0)
        }
        if (logoDrawable != null) {
            dest.writeInt(1)
            dest.writeInt(logoDrawable)
        } else {
            dest.writeInt(0)
        }
        // The enum travels by its name and is restored with valueOf, so renaming a LoanType
        // constant makes parcels written with the old name fail to read.
        dest.writeString(loanType.name)
        dest.writeInt(if (isLoanNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoanCategoryCardModel> {
        override fun createFromParcel(parcel: Parcel): LoanCategoryCardModel {
            // Subcategories are rebuilt by recursing into this same creator after reading their
            // count.
            return LoanCategoryCardModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                List(parcel.readInt()) { ProductTypeModel.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                LoanType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoanCategoryCardModel?> = arrayOfNulls(size)
    }
}
