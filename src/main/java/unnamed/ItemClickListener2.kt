/*
 * On click, hands its channel item to the adapter's onChannelClick when one is set.
 */
package unnamed

import android.view.View

internal class ItemClickListener2(private val holder: ChannelViewHolder, private val item: TransferChannelModel) : View.OnClickListener {

  override fun onClick(view: View) {
    holder.adapter.onChannelClick?.map2(item)
  }
}
