/*
 * Shows one row per dependent of a single relationship: the full name, the relationship with only
 * its first letter capitalised, and the age with the birth date. Each row's remove button passes
 * that row's model to onRemoveItemClickListener. The adapter does not observe its data. Whoever
 * replaces items must then call a notify method, as DependentListAdapter does for each nested
 * list.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.chrono.ISOChronology
import com.jalmevex.mobile.databinding.ItemLifeDependentDetailsBinding
import unnamed.formatMonthDayYear
import unnamed.setThrottledClickListener
import java.util.Locale

class DependentDetailsAdapter :
    RecyclerView.Adapter<DependentDetailsAdapter.DependentDetailsViewHolder>() {
    /**
     * Assigning a new list does not refresh the view by itself; the caller must notify the adapter
     * afterwards.
     */
    var items: List<LifeInsuranceDependentModel> = emptyList()
    /**
     * Defaults to a no-op, so remove taps are ignored until a listener is assigned.
     */
    var onRemoveItemClickListener: (LifeInsuranceDependentModel) -> Unit = {}

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DependentDetailsViewHolder {
        return DependentDetailsViewHolder(
            ItemLifeDependentDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: DependentDetailsViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.binding.apply {
            with(item) {
                // Counts only completed years up to today's date, so a dependent born ten years
                // and 364 days ago shows as 10.
                val years = Years.yearsBetween(
                    birthDate,
                    LocalDate.now(ISOChronology.getInstance())
                ).years
                val formattedBirthdate = birthDate.formatMonthDayYear()

                val ageAndBirthDate =
                    holder.itemView.context.getString(
                        R.string.insurance_life_dependents_age,
                        years,
                        formattedBirthdate
                    )
                dependentNameLabel.text = fullName
                // Normalises the casing so that, for example, "SPOUSE" or "spouse" both display as
                // "Spouse".
                dependentRelationshipLabel.text =
                    relationship.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
                dependentAgeAndDateOfBirthLabel.text = ageAndBirthDate
                // The lambda captures the item that was bound here, so a recycled row reports its
                // current dependent rather than an earlier one.
                removeButton.setThrottledClickListener {
                    onRemoveItemClickListener(item)
                }
            }
        }
    }

    inner class DependentDetailsViewHolder(val binding: ItemLifeDependentDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
