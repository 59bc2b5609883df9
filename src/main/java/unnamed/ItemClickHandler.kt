/*
 * Click listener that passes its bound item to the adapter's onItemClick callback and does nothing
 * while that callback is null.
 */
package unnamed

import android.view.View

class ItemClickHandler(
        private val holder: AccountHistoryAdapter.AccountHistoryViewHolder,
        private val item: ProspectApplicationItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.onItemClick?.let { it(item) }
    }
}
