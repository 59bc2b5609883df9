/*
 * RecyclerView list adapter that shows each network as a name plus either a drawable logo or a
 * one-letter placeholder, and reports taps through onNetworkSelected. updateNetworks hands a new
 * list to ListAdapter, which diffs it with NetworkDiffCallback. Items are typed Any and cast to
 * NetworkModel on bind, so every submitted item must be a NetworkModel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemNetworkBinding

/** The networks screen's name for this adapter. */
typealias NetworkListAdapter = NetworksAdapter

class NetworksAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(NetworkDiffCallback()) {
    /**
     * Null means taps do nothing, and because the callback is read at click time, setting it later
     * still affects rows already bound.
     */
    var onNetworkSelected: ((NetworkModel) -> Unit)? = null

    fun updateNetworks(networks: List<NetworkModel>) = submitList(networks)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val networkModel = getItem(position) as NetworkModel

        viewHolder.binding.apply {
            networkLabel.text = networkModel.name

            if (networkModel.logo != null) {
                networkLogo.setImageDrawable(ContextCompat.getDrawable(networkLogo.context, networkModel.logo))
                networkLogo.makeVisible()
                logoText.makeGone()
            } else {
                networkLogo.makeGone()
                // Without a logo, the first letter of the network name stands in for it
                logoText.makeVisible()
                logoText.text = networkModel.name.first().toString()
            }

            // Set again on every bind so the listener holds the model now shown in that row.
            root.setOnDebouncedClickListener(listener = { onNetworkSelected?.invoke(networkModel) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return ViewHolder(
            ItemNetworkBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_network, parent, false)
            )
        )
    }

    inner class ViewHolder(val binding: ItemNetworkBinding) : RecyclerView.ViewHolder(binding.root)
}
