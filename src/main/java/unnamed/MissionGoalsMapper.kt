/*
 * Turns a mission-goals response into display models for a goal list. It sorts the goals with
 * MissionGoalsOrderComparator, maps each network status to a UI status, and gives each goal a
 * connector icon and a position order taken from its index in the sorted list. Each reward is kept
 * raw and is also formatted as currency.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.networkingmodel.missions.MissionGoalStatus
import com.jalmevex.networkingmodel.missions.MissionGoalsResponse
import com.jalmevex.uicomponents.gloalslist.GoalStatus
import com.jalmevex.uicomponents.gloalslist.connector.Order

class MissionGoalsMapper(val currencyFormatter: CurrencyFormatter) :
    Mapper<MissionGoalsResponse, List<GoalModel>> {
    override fun apply(response: MissionGoalsResponse): List<GoalModel> {
        val missionGoals = response.sortedWith(MissionGoalsOrderComparator())
        return missionGoals.mapIndexed { index, missionGoal ->
            val status = when (missionGoal.status) {
                MissionGoalStatus.STARTED -> GoalStatus.IN_PROGRESS
                MissionGoalStatus.COMPLETED -> GoalStatus.COMPLETED
                MissionGoalStatus.REDEEMABLE -> GoalStatus.REDEEMABLE
                MissionGoalStatus.FAILED -> GoalStatus.FAILED
                MissionGoalStatus.PENDING -> GoalStatus.PENDING
                MissionGoalStatus.EXPIRED -> GoalStatus.EXPIRED
                else -> GoalStatus.PENDING
            }
            GoalModel(
                goalId = missionGoal.goalId,
                name = missionGoal.name,
                status = status,
                hoursBeforeExpiration = missionGoal.hoursBeforeExpiration,
                connectorModel = ConnectorModel(
                    icon = when (status) {
                        GoalStatus.COMPLETED, GoalStatus.IN_PROGRESS, GoalStatus.REDEEMABLE -> R.drawable.ic_mission_redeemable
                        GoalStatus.EXPIRED -> R.drawable.ic_mission_claimed
                        GoalStatus.FAILED, GoalStatus.PENDING -> R.drawable.ic_mission_failed
                    },
                    order = when {
                        missionGoals.size == 1 -> Order.SINGLE
                        missionGoals.size == 2 -> if (index == 0) Order.FIRST else Order.LAST
                        index == 0 -> Order.FIRST
                        index == missionGoals.lastIndex -> Order.LAST
                        else -> Order.MIDDLE
                    }
                ),
                rawReward = missionGoal.reward,
                reward = currencyFormatter.formatCurrency(missionGoal.reward)
            )
        }
    }
}
