/*
 * Shows gender options as radio buttons and tracks which one is selected. Binding checks a row
 * when its id matches selectedGender. Tapping a row first calls onGenderSelectedListener and then
 * stores that gender as selected. Neither a tap nor setting genders rebinds rows here, so the
 * checked states on screen change only when rows are bound again.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import java.util.Objects
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.ItemTelemedicineGenderSelectionBinding
import unnamed.onClick

class TelemedicineGenderSelectionAdapter
    : RecyclerView.Adapter<TelemedicineGenderSelectionAdapter.ViewHolder>() {

    var selectedGender: CriteriaFilter<DictionaryModel>? = null
    var genders: List<CriteriaFilter<DictionaryModel>> = emptyList()
    var onGenderSelectedListener: (gender: CriteriaFilter<DictionaryModel>) -> Unit = {}

    override fun getItemCount() = genders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gender = genders[position]

        with(holder.binding) {
            // Compared by id rather than by reference, so a matching filter taken from a freshly
            // loaded list still shows as checked.
            root.isChecked = selectedGender?.id == gender.id
            genderValue.text = gender.searchCriteria

            root.onClick {
                // The listener runs before selectedGender is updated, so inside the callback it
                // still sees the previous selection.
                onGenderSelectedListener(gender)
                selectedGender = gender
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_telemedicine_gender_selection, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The item layout's root radio button also shows the gender value
        val button = view as AppCompatRadioButton
        return ViewHolder(
            binding = ItemTelemedicineGenderSelectionBinding(button, button)
        )
    }

    inner class ViewHolder(val binding: ItemTelemedicineGenderSelectionBinding) : RecyclerView.ViewHolder(binding.root)
}
