/*
 * Shows income-fund options as a RecyclerView of checkboxes, each inflated from item_check_box and
 * bound to one IncomeFundItemModel. Callers set items, readOnly and onItemCheckedChanged. A
 * checked change goes to an IncomeFundCheckedListener built with the holder, the model and the
 * position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.IncomeFundItemModel
import java.util.Objects

class IncomeFundAdapter : RecyclerView.Adapter<IncomeFundAdapter.IncomeFundViewHolder>() {

    var items: List<IncomeFundItemModel> = emptyList()
    var onItemCheckedChanged: ((Int, IncomeFundItemModel) -> Unit)? = null
    var readOnly: Boolean = true

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewholder: IncomeFundViewHolder, index: Int) {
        val incomeFundModel = items[index]
        viewholder.binding.checkBox.text = viewholder.itemView.context.getString(incomeFundModel.title)
        // The old listener is removed before isChecked is set, so a recycled row's listener from
        // its previous item does not fire for the new item's state.
        viewholder.binding.checkBox.setOnCheckedChangeListener(null)
        viewholder.binding.checkBox.isChecked = incomeFundModel.isChecked
        viewholder.binding.checkBox.setOnCheckedChangeListener(IncomeFundCheckedListener(viewholder, incomeFundModel, index))
        // readOnly starts as true, so every checkbox stays disabled until a caller sets it to
        // false.
        viewholder.binding.checkBox.isEnabled = !readOnly
    }

    override fun onCreateViewHolder(parent: ViewGroup, index: Int): IncomeFundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_check_box, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The inflated root is itself the checkbox, so it is passed as both the binding's root and
        // its checkBox.
        val checkBox = view as AppCompatCheckBox
        return IncomeFundViewHolder(ItemCheckBoxBinding(checkBox, checkBox))
    }

    inner class IncomeFundViewHolder(val binding: ItemCheckBoxBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@IncomeFundAdapter
    }
}
