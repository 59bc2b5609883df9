/*
 * Shows gender options as radio buttons in a RecyclerView and checks the row whose id matches
 * selectedGender. The caller sets genders, selectedGender, enabled and onGenderSelected. A click
 * passes the item to the callback and then stores it as the selection. Setting these properties
 * does not refresh rows by itself; new values appear only when rows are bound again.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.ItemPersonalDetailsGenderSelectionBinding
import unnamed.setThrottledClickListener

class PersonalDetailsGenderAdapter :
    RecyclerView.Adapter<PersonalDetailsGenderAdapter.ViewHolder>() {

    var genders: List<CriteriaFilter<DictionaryModel>> = emptyList()

    var onGenderSelected: (CriteriaFilter<DictionaryModel>) -> Unit = {}

    var enabled = true

    var selectedGender: CriteriaFilter<DictionaryModel>? = null

    inner class ViewHolder(val binding: ItemPersonalDetailsGenderSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast throws a ClassCastException if the layout's root is not an
        // AppCompatRadioButton.
        val view = inflater.inflate(
            R.layout.item_personal_details_gender_selection, parent, false
        ) as AppCompatRadioButton
        val binding = ItemPersonalDetailsGenderSelectionBinding(view, view)
        return ViewHolder(binding)
    }

    override fun getItemCount() = genders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = genders[position]
        with(holder.binding) {
            // Rows are matched by id, not by instance. When the selection is null, no row is
            // checked.
            root.isChecked = selectedGender?.id == item.id
            root.isEnabled = enabled
            genderValue.text = item.searchCriteria
            root.setThrottledClickListener {
                onGenderSelected(item)
                // The selection is stored after the callback runs, so the callback still sees the
                // previous selectedGender.
                selectedGender = item
            }
        }
    }
}
