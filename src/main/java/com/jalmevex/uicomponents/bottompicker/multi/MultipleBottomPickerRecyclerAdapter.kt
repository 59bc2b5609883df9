/*
 * Shows a list that mixes header rows and checkable rows in a RecyclerView by splitting it into
 * two view types. getItemViewType picks the type, onCreateViewHolder inflates the matching binding
 * into one shared holder class, and onBindViewHolder fills only the checkable rows. Each of those
 * rows gets its label from searchCriteria, its checkbox from selected, and a click listener built
 * from the model and this adapter. List changes are diffed with SelectableModelDiffUtilCallback.
 */
package com.jalmevex.uicomponents.bottompicker.multi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevex.uicomponents.bottompicker.SearchAdapter
import unnamed.SelectableListItem
import com.jalmevex.uicomponents.bottompicker.SelectableModelDiffUtilCallback
import unnamed.SelectableToggleListener
import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel
import com.jalmevex.uicomponents.databinding.ItemBottomMultiPickerBinding
import com.jalmevex.uicomponents.databinding.ItemHeaderBinding

internal class MultipleBottomPickerRecyclerAdapter<T> : SearchAdapter<T>() {

    /**
     * Headers map to 0 and selectable models to 1, and onCreateViewHolder branches on these same
     * numbers, so the two must be changed together.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SelectableListItem.HeaderItem -> 0
        is SelectableTypeModel<*> -> 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ItemViewHolder(
                ItemHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            1 -> ItemViewHolder(
                ItemBottomMultiPickerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("Unsupported view type")
        }
    }

    /**
     * Header rows return early at the safe cast and keep their inflated layout. For the other
     * rows, the holder cast relies on view type 1 having inflated ItemBottomMultiPickerBinding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectableType = items[position] as? SelectableTypeModel<T> ?: return
        with((holder as MultipleBottomPickerRecyclerAdapter<T>.ItemViewHolder).binding as ItemBottomMultiPickerBinding) {
            documentTypeName.text = selectableType.searchCriteria
            checkbox.isChecked = selectableType.selected
            // A new listener is set on each bind, so a recycled row drops the listener it had for
            // its previous model.
            root.setOnClickListener(
                SelectableToggleListener(
                    selectableType,
                    this@MultipleBottomPickerRecyclerAdapter
                )
            )
        }

    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Passing true asks DiffUtil to also detect moved items, not only insertions, removals and
     * changes.
     */
    override fun calculateDiff(oldList: List<SelectableListItem<T>>, newList: List<SelectableListItem<T>>): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(SelectableModelDiffUtilCallback(oldList, newList), true)

    /**
     * Starts as the shared do-nothing instance until a caller assigns a handler.
     */
    var onClickListener: (SelectableTypeModel<T>) -> Unit =
        MultipleBottomPickerRecyclerAdapterOnClickListener1.instance

}
