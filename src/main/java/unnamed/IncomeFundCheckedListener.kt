/*
 * Copies a checkbox's new state into its IncomeFundItemModel, then reports the row position and
 * the model to the adapter's optional callback.
 */
package unnamed

import android.widget.CompoundButton
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.IncomeFundItemModel

internal class IncomeFundCheckedListener(
    private val itemViewHolder: IncomeFundAdapter.IncomeFundViewHolder,
    private val model: IncomeFundItemModel,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        model.isChecked = isChecked
        // When onItemCheckedChanged is null, the model still changes but no one is notified.
        itemViewHolder.adapter.onItemCheckedChanged?.invoke(position, model)
    }
}
