/*
 * RecyclerView list adapter that shows missions as item cards and diffs list updates through
 * UiItemDiffCallback. onBindViewHolder picks the go-button label from the mission state and
 * applies the greyed expired style to completed and failed missions. It then fills the reward and
 * name labels and forwards card taps to onItemClicked. Each ViewHolder wraps one inflated item
 * binding and owns the styling helper.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.missions.MissionState

class MissionsAdapter : ListAdapter<MissionModel, RecyclerView.ViewHolder>(UiItemDiffCallback()) {

    /**
     * Set by the owner to receive card taps; while it is null, taps do nothing.
     */
    var onItemClicked: ((MissionModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemRewardMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val missionModel = currentList[position]!!
        // This smart cast holds because onCreateViewHolder only ever returns this adapter's
        // ViewHolder.
        holder as ViewHolder

        with(holder) {
            when (missionModel.state) {
                MissionState.PENDING -> {

                    holder.itemView.context.apply {

                        binding.goButton.text = getString(R.string.missions_go)

                    }
                }
                MissionState.STARTED -> {

                    holder.itemView.context.apply {

                        binding.goButton.text = getString(R.string.missions_in_progress)

                    }
                }
                // Completed and failed missions get the expired style on top of their own label.
                MissionState.COMPLETED -> {

                    holder.itemView.context.apply {
                        binding.goButton.text = getString(R.string.missions_completed)

                        applyExpiredStyle()
                    }
                }
                MissionState.FAILED -> {

                    holder.itemView.context.apply {

                        binding.goButton.text = getString(R.string.missions_failed)
                        applyExpiredStyle()
                    }
                }
            }

            with(binding) {
                amountLabel.text = missionModel.reward
                nameLabel.text = missionModel.name

                // The lambda captures the model bound at this position, so rebinding the holder
                // replaces it with the new item.
                cardView.setClickAction {
                    onItemClicked?.invoke(missionModel)
                }

            }

        }
    }

    inner class ViewHolder(val binding: ItemRewardMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives code that holds only the view holder access to the owning adapter.
         */
        val adapter get() = this@MissionsAdapter

        /**
         * Greys the button and amount text, swaps in the expired button background, and sets both
         * the complete and failed icons.
         */
        fun applyExpiredStyle() {
            with(binding) {
                goButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.mid_02))
                goButton.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_mission_expired_in_progress)
                amountLabel.setTextColor(ContextCompat.getColor(itemView.context, R.color.mid_02))
                completeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_mission_complete))
                failedIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_mission_failed))

            }

        }
    }
}
