/*
 * Shows reward missions in a RecyclerView, one card per MissionModel, with the button label and
 * colour scheme picked from the mission's state. Binding first sets the text and style from the
 * state, then fills in the reward, the name and the click handler. Each view holder records its
 * layout's original colours, background and icons when it is created. A recycled holder that last
 * showed a finished mission can then return to the active look.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.dashboard.missions.past.MissionClickAction

class RewardMissionAdapter : DiffListAdapter<MissionModel>(UiItemDiffCallback()) {

    var onItemClick: ResultMapper<MissionModel, UnitValue>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RewardMissionViewHolder(ItemRewardMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RewardMissionViewHolder
        val item = getItem(position)!!
        holder.itemView.let {
            // NOT_STARTED and IN_PROGRESS share the active style, and COMPLETED and FAILED share
            // the expired style; within each pair only the button text differs.
            when (item.state) {
                MissionState.NOT_STARTED -> {
                    holder.binding.goButton.text = it.context.getString(R.string.missions_go)
                    holder.applyActiveStyle()
                }
                MissionState.IN_PROGRESS -> {
                    holder.binding.goButton.text = it.context.getString(R.string.missions_in_progress)
                    holder.applyActiveStyle()
                }
                MissionState.COMPLETED -> {
                    holder.binding.goButton.text = it.context.getString(R.string.missions_completed)
                    holder.applyExpiredStyle()
                }
                MissionState.FAILED -> {
                    holder.binding.goButton.text = it.context.getString(R.string.missions_failed)
                    holder.applyExpiredStyle()
                }
            }
        }
        // Runs after styling, because bindItem sets the amount text but not its colour.
        holder.bindItem(item)
    }

    inner class RewardMissionViewHolder(
        val binding: ItemRewardMissionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder before any style change, so these hold the inflated layout's
         * values; reading them later from a recycled view could pick up the expired style.
         */
        private val defaultButtonColors = binding.goButton.textColors
        private val defaultButtonBackground = binding.goButton.background
        private val defaultAmountColors = binding.amountLabel.textColors
        private val defaultCompleteIcon = binding.completeIcon.drawable
        private val defaultFailedIcon = binding.failedIcon.drawable

        /**
         * Restores the button, amount and status icons to their layout defaults.
         */
        fun applyActiveStyle() {
            binding.goButton.setTextColor(defaultButtonColors)
            binding.goButton.background = defaultButtonBackground
            binding.amountLabel.setTextColor(defaultAmountColors)
            binding.completeIcon.setImageDrawable(defaultCompleteIcon)
            binding.failedIcon.setImageDrawable(defaultFailedIcon)
        }

        /**
         * Greys the button text and the amount with the same colour, and swaps the button
         * background and both icons for expired variants loaded through the item's context.
         */
        fun applyExpiredStyle() {
            binding.goButton.setTextColor(ContextResources.ColorLoader.getColor(itemView.context, R.color.mid_02))
            binding.goButton.background = ContextResources.DrawableLoader.getDrawable(itemView.context, R.drawable.bg_mission_expired_in_progress)
            binding.amountLabel.setTextColor(ContextResources.ColorLoader.getColor(itemView.context, R.color.mid_02))
            binding.completeIcon.setImageDrawable(ContextResources.DrawableLoader.getDrawable(itemView.context, R.drawable.ic_mission_complete))
            binding.failedIcon.setImageDrawable(ContextResources.DrawableLoader.getDrawable(itemView.context, R.drawable.ic_mission_failed))
        }

        fun bindItem(item: MissionModel) {
            binding.amountLabel.text = item.reward
            binding.nameLabel.text = item.name
            // The click action receives this holder and the bound item, so rebinding a recycled
            // holder replaces the listener with one for the new item.
            binding.cardView.setOnSafeClickListener(MissionClickAction(
                rewardMissionViewHolder = this,
                item = item
            ))
        }
    }
}
