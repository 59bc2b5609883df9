/*
 * Describes remittance instruction content: an optional icon, a numbered list of instruction
 * steps, and optional minimum and maximum lengths for a reference number. Two nested subclasses
 * preset the four steps and the length bounds, and take only the icon from the caller. The object
 * travels as a Parcelable, so writeToParcel and the CREATOR companion must handle the same fields
 * in the same order.
 */
package com.jalmevex.mobile.domain.remittance

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.jalmevex.mobile.R

import unnamed.InstructionItem2

@Keep
open class RemittanceInstructions constructor(
    @DrawableRes val icon: Int?,
    val instructionItems: List<InstructionItem2>,
    val mtcnReferenceNumberMinLength: Int? = null,
    val mtcnReferenceNumberMaxLength: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the icon, the item count, each item, then the minimum and maximum lengths. Each
     * nullable Int goes out as a flag 1 followed by the value, or as a lone 0. For example, a null
     * icon, four items and bounds of 10 and 10 write 0, 4, the four items, 1, 10, 1, 10.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        icon?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The count is written first so createFromParcel knows how many items to read back.
        parcel.writeInt(instructionItems.size)
        instructionItems.forEach {
            it.writeToParcel(parcel, 0)
        }
        mtcnReferenceNumberMinLength?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        mtcnReferenceNumberMaxLength?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Preset with four partner steps and a reference length of exactly 10, because the minimum and
     * maximum are equal.
     */
    class PartnerRemittanceInstructions(@DrawableRes icon: Int?) : RemittanceInstructions(
        icon = icon,
        instructionItems = listOf(
            InstructionItem2(
                number = 1,
                title = R.string.remittance_partner_instruction_1,
                text = R.string.remittance_partner_instruction_desc_1
            ),
            InstructionItem2(
                number = 2,
                title = R.string.remittance_partner_instruction_2,
                text = R.string.remittance_partner_instruction_desc_2
            ),
            InstructionItem2(
                number = 3,
                title = R.string.remittance_partner_instruction_3,
                text = R.string.remittance_partner_instruction_desc_3
            ),
            InstructionItem2(
                number = 4,
                title = R.string.remittance_partner_instruction_4,
                text = R.string.remittance_partner_instruction_desc_4
            )
        ),
        mtcnReferenceNumberMinLength = 10,
        mtcnReferenceNumberMaxLength = 10
    )

    /**
     * Uses the same steps as the partner preset except for the third title, and allows a reference
     * length from 9 to 20.
     */
    class ReferenceNumberRemittanceInstructions(@DrawableRes icon: Int?) : RemittanceInstructions(
        icon = icon,
        instructionItems = listOf(
            InstructionItem2(
                number = 1,
                title = R.string.remittance_partner_instruction_1,
                text = R.string.remittance_partner_instruction_desc_1
            ),
            InstructionItem2(
                number = 2,
                title = R.string.remittance_partner_instruction_2,
                text = R.string.remittance_partner_instruction_desc_2
            ),
            InstructionItem2(
                number = 3,
                title = R.string.remittance_partner_instruction_3_reference_number,
                text = R.string.remittance_partner_instruction_desc_3
            ),
            InstructionItem2(
                number = 4,
                title = R.string.remittance_partner_instruction_4,
                text = R.string.remittance_partner_instruction_desc_4
            )
        ),
        mtcnReferenceNumberMinLength = 9,
        mtcnReferenceNumberMaxLength = 20
    )

    companion object CREATOR : Parcelable.Creator<RemittanceInstructions> {
        // Always builds the base class, so a subclass instance comes back as a plain
        // RemittanceInstructions holding the same values. Kotlin evaluates named arguments in the
        // order they are written, which keeps these reads aligned with writeToParcel.
        override fun createFromParcel(parcel: Parcel): RemittanceInstructions {
            return RemittanceInstructions(
                icon = if (parcel.readInt() != 0) parcel.readInt() else null,
                instructionItems = mutableListOf<InstructionItem2>().apply {
                    // Reads the count first, then hands each item to InstructionItem2's CREATOR.
                    // The list stays empty when the count is zero.
                    repeat(times = parcel.readInt()) {
                        add(InstructionItem2.CREATOR.createFromParcel(parcel))
                    }
                },
                mtcnReferenceNumberMinLength = if (parcel.readInt() != 0) parcel.readInt() else null,
                mtcnReferenceNumberMaxLength = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<RemittanceInstructions?> {
            return arrayOfNulls(size)
        }
    }
}
