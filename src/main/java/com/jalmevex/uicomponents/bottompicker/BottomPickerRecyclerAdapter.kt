/*
 * Shows SelectableListItem values as rows: HeaderItem entries as plain labels and CriteriaFilter
 * entries as selectable rows styled by their selected flag. getItemViewType picks a view type per
 * item, onCreateViewHolder inflates the matching binding into one shared holder class, and
 * onBindViewHolder routes the item to bind or bindHeaderItem. List changes are diffed through
 * SelectableListDiffCallback.
 */
package com.jalmevex.uicomponents.bottompicker

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import unnamed.CriteriaFilter
import unnamed.ItemBottomPickerBinding
import unnamed.ItemBottomPickerHeaderBinding
import unnamed.SelectableListDiffCallback
import unnamed.R
import unnamed.SelectableListItem
import unnamed.SelectableTypeClickListener
import unnamed.SelectableListItem.HeaderItem

class BottomPickerRecyclerAdapter<T>: SearchAdapter<T>() {

    /**
     * Defaults to a no-op lambda; SingleItemBottomPicker replaces it with its own onItemClick.
     */
    var onClickListener: (CriteriaFilter<T>) -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * Header rows are type 0 and filter rows type 1, the same numbers onCreateViewHolder expects;
     * the when needs no else because these two cases cover every SelectableListItem.
     */
    override fun getItemViewType(position: Int): Int  = when(items[position]) {
        is HeaderItem -> 0
        is CriteriaFilter -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> BottomPickerViewHolder(ItemBottomPickerHeaderBinding.inflate(inflater, parent, false))
            1 -> BottomPickerViewHolder(ItemBottomPickerBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both view types use BottomPickerViewHolder, so this cast holds; bind and bindHeaderItem
        // then cast the binding, which only matches because the item's type also chose the view
        // type in getItemViewType.
        val viewHolder = holder as BottomPickerRecyclerAdapter<T>.BottomPickerViewHolder
        when (val f = items[position]) {
            is CriteriaFilter -> viewHolder.bind(f)
            is HeaderItem -> viewHolder.bindHeaderItem(f)
        }
    }

    inner class BottomPickerViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(f: CriteriaFilter<T>) {
            with(f) {
                with(binding as ItemBottomPickerBinding) {
                    documentTypeName.text = searchCriteria
                    documentTypeName.apply {
                        // Typeface and color are set in both branches because holders are
                        // recycled: a row drawn bold and teal for a selected item must be reset
                        // when it is rebound to an unselected one.
                        val color = if (selected) {
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            ContextCompat.getColor(context, R.color.teal)
                        } else {
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            ContextCompat.getColor(context, R.color.dark_01)
                        }
                        setTextColor(color)
                    }
                    // Set again on every bind so that a recycled row's click refers to the filter
                    // it now shows.
                    container.setOnClickListener(SelectableTypeClickListener(this@BottomPickerRecyclerAdapter, f))
                }
            }
        }

        fun bindHeaderItem(f: HeaderItem<T>) {
            with(binding as ItemBottomPickerHeaderBinding) {
                name.text = f.text
            }
        }
    }

    override fun calculateDiff(
        oldList: List<SelectableListItem<T>>,
        newList: List<SelectableListItem<T>>
    ): DiffUtil.DiffResult {
        // DiffUtil.calculateDiff runs synchronously on the calling thread and compares the lists
        // through SelectableListDiffCallback.
        return DiffUtil.calculateDiff(SelectableListDiffCallback(oldList, newList))
    }
}
