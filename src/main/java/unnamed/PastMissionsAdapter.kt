/*
 * Shows past missions from a PagedList in a RecyclerView, one ItemRewardMissionBinding per row;
 * UiItemDiffCallback decides which rows change when a new list comes in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.ui.dashboard.missions.past.MissionClickProvider

/**
 * The paged list of past missions; a row tap reports its mission to missionClickListener.
 */
class PastMissionsAdapter : PagedListAdapter<MissionModel, PastMissionsAdapter.ViewHolder>(UiItemDiffCallback()) {

    /**
     * Stays null until a caller sets it.
     */
    var missionClickListener: ((MissionModel) -> Unit)? = null

    /**
     * Hands a new paged list to the adapter, which diffs it against the current one.
     */
    fun o(items: PagedList<MissionModel>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRewardMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A paged list gives null for a position not loaded yet; that row then keeps what it was
        // last bound with.
        val model = getItem(position) ?: return
        with(holder.binding) {
            nameLabel.text = model.name
            amountLabel.text = model.reward
            // A new listener is set on each bind, so a recycled row reports the mission it now
            // shows.
            root.setOnClickListener { MissionClickProvider(this@PastMissionsAdapter, model).invoke() }
        }
    }

    class ViewHolder(val binding: ItemRewardMissionBinding) : RecyclerView.ViewHolder(binding.root)
}
