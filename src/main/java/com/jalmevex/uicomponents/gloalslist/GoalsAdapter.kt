/*
 * Shows a list of mission goals in a RecyclerView, with one ItemMissionGoalBinding row for each
 * entry of goals. onBindViewHolder gives each row its name and connector model. It then chooses
 * the status text, text color, background and optional tint from the goal's status and passes them
 * to ViewHolder.applyStatus. Only REDEEMABLE rows get a debounced click on the status label, and
 * that click calls the shared onRedeemClicked lambda without saying which goal was tapped.
 */
package com.jalmevex.uicomponents.gloalslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.uicomponents.R
import com.jalmevex.uicomponents.databinding.ItemMissionGoalBinding
import unnamed.GoalModel
import unnamed.onDebouncedClick

class GoalsAdapter : RecyclerView.Adapter<GoalsAdapter.ViewHolder>() {
    var goals: List<GoalModel> = emptyList()
    var onRedeemClicked: () -> Unit = {}
    /**
     * Delegates to onRedeemClicked, so reading or assigning either name uses the same lambda.
     */
    var redeemListener: () -> Unit by this::onRedeemClicked

    override fun getItemCount(): Int {
        return goals.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goal = goals[position]
        holder.binding.apply {
            nameLabel.text = goal.name
            connectorView.model = goal.connectorModel

            when (goal.status) {
                // FAILED shows the same expired text as EXPIRED, while IN_PROGRESS and PENDING
                // show the raw reward string; all three use the grey expired/in-progress look.
                GoalStatus.FAILED, GoalStatus.IN_PROGRESS, GoalStatus.PENDING -> {
                    val text = if (goal.status == GoalStatus.FAILED) {
                        root.context.getString(R.string.goal_expired)
                    } else {
                        goal.reward
                    }
                    holder.applyStatus(text, R.color.mid_02, R.drawable.bg_mission_expired_in_progress, null)
                }
                GoalStatus.REDEEMABLE -> {
                    val text = root.context.getString(R.string.goal_claim, goal.reward)
                    holder.applyStatus(text, R.color.yellow_orange, R.drawable.bg_mission_reedemable, null)
                }
                GoalStatus.EXPIRED -> {
                    val text = root.context.getString(R.string.goal_expired)
                    holder.applyStatus(text, R.color.mid_02, R.drawable.bg_mission_expired_in_progress, null)
                }
                GoalStatus.COMPLETED -> {
                    val text = root.context.getString(R.string.goal_claimed)
                    // COMPLETED is the only case that passes a tint, recoloring the button
                    // background with mid_02.
                    holder.applyStatus(text, R.color.white, R.drawable.bg_button_mission_go, R.color.mid_02)
                }
            }

            // Rows are recycled, so a non-redeemable row must drop any click handler that an
            // earlier redeemable goal left on the same label.
            if (goal.status == GoalStatus.REDEEMABLE) {
                statusLabel.onDebouncedClick {
                    onRedeemClicked()
                }
            } else {
                statusLabel.setOnClickListener(null)
                // setOnClickListener marks the view clickable even when given null, so this line
                // has to come after it.
                statusLabel.isClickable = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMissionGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemMissionGoalBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every styled property on each call, so no look from an earlier binding survives
         * when the row is reused.
         */
        fun applyStatus(text: String, @ColorRes color: Int, @DrawableRes bgViewRes: Int, @ColorRes tintRes: Int? = null) {
            binding.statusLabel.text = text
            binding.statusLabel.setTextColor(ContextCompat.getColor(itemView.context, color))
            binding.statusLabel.background = ContextCompat.getDrawable(itemView.context, bgViewRes)
            if (tintRes != null) {
                binding.statusLabel.backgroundTintList = ContextCompat.getColorStateList(itemView.context, tintRes)
            } else {
                // Clearing the tint keeps a reused COMPLETED row's tint from showing on other
                // statuses.
                binding.statusLabel.backgroundTintList = null
            }
        }
    }
}
