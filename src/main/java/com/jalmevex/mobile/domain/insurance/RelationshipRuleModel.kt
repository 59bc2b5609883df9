/*
 * Groups one relationship rule: its name, a relationship group, a list of relationship strings,
 * three integer limits and a mutable list of dependents entered under it. It is flattened into a
 * Parcel field by field, with each dependent nested in its own parcel form. The creator rebuilds
 * it by reading in that same order.
 */
package com.jalmevex.mobile.domain.insurance

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalmevex.mobile.R

import kotlin.NoWhenBranchMatchedException

@Keep
data class RelationshipRuleModel(
    val name: String,
    val group: InsuranceRelationshipRulesGroup,
    val relationships: List<String>,
    val maxTotal: Int,
    val minAge: Int,
    val maxAge: Int,
    val dependentDetails: MutableList<LifeInsuranceDependentModel>
) : Parcelable {

    class RuleParcelCreator : Parcelable.Creator<RelationshipRuleModel> {
        override fun createFromParcel(source: Parcel): RelationshipRuleModel {
            return RelationshipRuleModel(
                source.readString()!!,
                InsuranceRelationshipRulesGroup.valueOf(source.readString()!!),
                source.createStringArrayList()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                MutableList(source.readInt()) { LifeInsuranceDependentModel.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<RelationshipRuleModel?> {
            return arrayOfNulls(size)
        }
    }

    // Display label by group, in the group's declaration order: parent, sibling, spouse, child
    fun getName(context: Context): String {
        return when (group.ordinal) {
            0 -> context.getString(R.string.insurance_dependent_parent)
            1 -> context.getString(R.string.insurance_dependent_sibling)
            2 -> context.getString(R.string.insurance_dependent_spouse)
            3 -> context.getString(R.string.insurance_dependent_child)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(group.name)
            writeStringList(relationships)
            writeInt(maxTotal)
            writeInt(minAge)
            writeInt(maxAge)
            // The size goes first so createFromParcel knows how many dependent records follow.
            writeInt(dependentDetails.size)
            dependentDetails.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationshipRuleModel> = RuleParcelCreator()
    }
}
