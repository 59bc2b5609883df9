/*
 * Carries the civil statuses and relationship rules for insurance dependents and flattens them
 * into a Parcel. Each list is written as a count followed by its items: statuses by enum name,
 * rules through RelationshipRuleModel's own writeToParcel. The nested creator reads the same
 * layout back in the same order, rebuilding statuses with valueOf and rules with
 * RelationshipRuleModel.CREATOR.
 */
package com.jalmevex.mobile.domain.insurance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InsuranceDependentRulesModel(
    val civilStatuses: List<InsuranceCivilStatuses>,
    val relationshipRules: List<RelationshipRuleModel>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(civilStatuses.size)
        civilStatuses.forEach { civilStatus ->
            parcel.writeString(civilStatus.name)
        }

        parcel.writeInt(relationshipRules.size)
        // Rules go inline with no per-item marker, so the reader has to consume exactly what each
        // rule wrote.
        relationshipRules.forEach { rule ->
            rule.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceDependentRulesModel> =
            InsuranceDependentRulesModelCreator()
    }

    class InsuranceDependentRulesModelCreator : Parcelable.Creator<InsuranceDependentRulesModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceDependentRulesModel {
            val civilStatusesCount = parcel.readInt()
            val civilStatuses = ArrayList<InsuranceCivilStatuses>(civilStatusesCount)
            repeat(civilStatusesCount) {
                // valueOf throws IllegalArgumentException if a stored name matches no constant,
                // for example after a constant is renamed.
                civilStatuses.add(InsuranceCivilStatuses.valueOf(parcel.readString()!!))
            }

            val relationshipRulesCount = parcel.readInt()
            val relationshipRules = ArrayList<RelationshipRuleModel>(relationshipRulesCount)
            repeat(relationshipRulesCount) {
                // Reads from the shared parcel position, so the next rule starts correctly only if
                // RelationshipRuleModel's reader mirrors its writer.
                relationshipRules.add(RelationshipRuleModel.CREATOR.createFromParcel(parcel))
            }

            return InsuranceDependentRulesModel(
                civilStatuses = civilStatuses,
                relationshipRules = relationshipRules
            )
        }

        override fun newArray(size: Int): Array<InsuranceDependentRulesModel?> {
            return arrayOfNulls(size)
        }
    }
}
